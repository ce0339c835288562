/*
 * Contract through which the presenter hands a loaded rating record to the screen.
 */
package com.fentedor.mediclientcbd.ui.order

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface IRatingView : BaseView {

    fun updateView(upload: FormUpload?)
}
