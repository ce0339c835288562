/*
 * Presenter for the visit form: reads type and formSessionId from the intent, loads FormHintInfo
 * through FormModelKt and pushes it to the view. Each submission is stamped with the stored
 * session id before it is sent. On success, it navigates to the router returned by the server and
 * closes screens. parseIntent must run first, or uploads go out with a null session id.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class ApplyVisitPresenter(context: Context) : BasePresenter<ApplyVisitView>(context) {

    private var formSessionId: String? = null
    private var mType: String? = null
    private val formModel = FormModelKt()

    fun directPaymentForm(formUpload: FormUpload) {
        // The session id comes from the intent, not from the screen.
        formUpload.formSessionId = formSessionId
        formModel.driectPayment(formUpload, object : ParseCallback<String?>() {
            override fun onSuccess(data: String?, response: ResponseCode?, code: Int) {
                // Two query flags are appended to the router that the server returns.
                val router = "${response!!.responseJson.get("router")?.asString}&isFromPayOrder=true&isDirectPay=1"
                LogUtils.i("directPaymentForm::onSuccess ====> " + router)
                RouterManager.getInstance().navigation(context, router)
                // The form screen is closed after the next screen is opened.
                BaseAppManager.getInstance().killActivity(context)
            }
        })

    }

    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            // A missing "type" extra makes the !! below throw.
            mType = bundle["type"] as String?
            formSessionId = bundle["formSessionId"] as String?
            loadFormData(mType!!)
        }
    }

    private fun loadFormData(type: String) {
        // Only success is handled here; a null result reaches the view, which ignores it.
        formModel.loadFormInfo(type, formSessionId, object : ParseCallback<FormHintInfo?>() {
            override fun onSuccess(data: FormHintInfo?, response: ResponseCode, code: Int) {
                LogUtils.i("ApplyVisitPresenter::onSuccess ====> " + data)
                view.updateData(data)
            }
        })
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String?>() {
            override fun onSuccess(data: String?, response: ResponseCode?, code: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> " + data)
                // An empty router is used when the response has no "router" field.
                RouterManager.getInstance().navigation(context, response!!.responseJson.get("router")?.asString
                        ?: "")
                // Both the form list and this screen are closed after submitting.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            // A loading indicator wraps only this normal upload call, not direct payment.
            override fun onBefore(id: Int) {
                super.onBefore(id)
                this@ApplyVisitPresenter.showLoading("")
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                this@ApplyVisitPresenter.hideLoading()
            }
        })
    }
}
