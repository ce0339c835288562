/*
 * Callbacks a purchasing-demand presenter uses to hand back a saved form's router and a loaded
 * form.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface PurchasingDemandView : BaseView {

    fun saveSuccess(router: String?)

    fun updateView(data: FormUpload)

}
