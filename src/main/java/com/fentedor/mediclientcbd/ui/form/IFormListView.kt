/*
 * Contract for a form-list screen that shows a user-type header and a list of forms.
 */
package com.fentedor.mediclientcbd.ui.form

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormListBean

interface IFormListView : BaseView {

    fun updateTopUserView(userType: Int)

    fun updateFormListView(formList: List<FormListBean>)
}
