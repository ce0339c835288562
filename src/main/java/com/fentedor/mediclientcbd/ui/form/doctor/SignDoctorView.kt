/*
 * Callbacks that SignDoctorPresenter uses to return a page of doctors with a has-next flag, a chat
 * session id and the binding result.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.home.homefind.FindListData

interface SignDoctorView : BaseView {
    fun updateDoctors(isLoadMore: Boolean, list: List<FindListData>)
    fun onGetSessionId(sessionId: String)
    fun updateBind(success: Boolean, message: String)
}
