/*
 * Submits a FormUpload through FormModelKt and shows the loading view while the request runs. On
 * success it posts a session list refresh event and kills the activity passed in as context, so
 * the form screen finishes once the upload succeeds.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class PlDoctorNoticePresenter(context: Context) : BasePresenter<PlDoctorNoticeView>(context) {

    private val formModel = FormModelKt()
    private var mType: String? = null

    fun uploadFormData(mFormUpload: FormUpload) {
        formModel.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onAfter(index: Int) {
                super.onAfter(index)
                hideLoading()
            }

            override fun onBefore(index: Int) {
                super.onBefore(index)
                showLoading("")
            }

            override fun onSuccess(response: String?, code: ResponseCode?, index: Int) {
                LogUtils.i("ApplyDrugPresenter::onSuccess ====> $response")
                // The event is posted under the refresh_session_list tag before the screen is
                // killed.
                RxBus.getDefault().post("refresh_session_list", RefreshSessionEvent(true))
                BaseAppManager.getInstance().killActivity(this@PlDoctorNoticePresenter.context)
            }
        })
    }
}
