/*
 * Uploads the health-education form through FormModelKt and drives the screen around the request.
 * It shows a loading view before the request and hides it afterwards. On success it posts a
 * session-list refresh, opens the route named in the response and closes the screen.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context

import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class PlHealthEducationPresenter(context: Context) :
    BasePresenter<PlHealthEducationView>(context) {
    private var mType: String? = null
    private val formModel = FormModelKt()

    fun uploadFormData(mFormUpload: FormUpload) {
        formModel.uploadForm(mFormUpload,object : ParseCallback<String?>() {
            override fun onBefore(method: Int) {
                super.onBefore(method)
                showLoading("")
            }

            override fun onSuccess(t: String?, mCode: ResponseCode?, method: Int) {
                com.blankj.utilcode.util.LogUtils.i("ApplyDrugPresenter::onSuccess ====> "+t.toString())
                // Tells subscribers of "refresh_session_list" to reload before this screen closes.
                RxBus.getDefault().post("refresh_session_list", RefreshSessionEvent(true))
                RouterManager.getInstance().navigation(
                    context,
                    mCode!!.responseJson.get("router")?.asString ?: ""
                )
                // The context is the activity passed to the presenter, so this closes the form
                // screen.
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onAfter(method: Int) {
                super.onAfter(method)
                hideLoading()
            }
        })
    }
}
