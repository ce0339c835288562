/*
 * Screen contract that receives the form detail, possibly null, loaded by
 * ServiceDetailPresenterNew.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface ServiceDetailViewNew : BaseView {
    fun updateDetail(detail: FormUpload?)
}
