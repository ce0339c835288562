/*
 * Handles the health assessment screen's network work. parseIntent reads type and formSessionId
 * from the intent extras and loads the form hints, which go to the view's updateData. Both submit
 * paths stamp the stored formSessionId onto the FormUpload. On success they navigate to the router
 * returned in the response JSON and close the screen. Only the plain upload shows a loading
 * indicator and also closes FormListActivity.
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

class HealthAssessmentPresenter(context: Context) :
    BasePresenter<HealthAssessmentView>(context) {
    private val formModel: FormModelKt= FormModelKt()
    private var mType: String? = null
    private var formSessionId: String? = null

    fun directPaymentForm(formUpload: FormUpload) {
        formUpload.formSessionId = formSessionId
        formModel.driectPayment(formUpload, object : ParseCallback<String?>(){
            override fun onSuccess(t: String?, code: ResponseCode?, id: Int) {
                // The returned router gets the direct-pay query flags appended before navigation,
                // and the current screen is closed right after.
                var url = code!!.responseJson["router"]?.asString+"&isFromPayOrder=true&isDirectPay=1"
                LogUtils.i("directPaymentForm::onSuccess ====> $url")
                RouterManager.getInstance().navigation(context,url)
                BaseAppManager.getInstance().killActivity(context)
            }
        })
    }

    fun parseIntent(intent: Intent) {
        if (intent.extras != null) {
            intent.extras?.let {
                mType = it.get("type") as String?
                formSessionId = it.get("formSessionId") as String?
            }
            // Requires a String "type" extra whenever extras exist, since mType!! throws if it is
            // absent; nothing loads when the intent has no extras.
            loadFormData(mType!!)
        }
    }
    fun uploadFormData(mFormUpload:FormUpload) {
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload,object : ParseCallback<String?>(){
            override fun onSuccess(t: String?, code: ResponseCode?, id: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $t")
                // A missing router falls back to an empty route, and the form list screen is
                // closed before this one.
                RouterManager.getInstance().navigation(context,code!!.responseJson["router"]?.asString ?: "")
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(id: Int) {
                super.onBefore(id)
                // onBefore and onAfter bracket the request, so the view's loading indicator is
                // shown and then hidden.
                this@HealthAssessmentPresenter.showLoading("")
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                this@HealthAssessmentPresenter.hideLoading()
            }

        })
    }

    private fun loadFormData(type: String) {
        formModel.loadFormInfo(type,formSessionId,object : ParseCallback<FormHintInfo>(){
            override fun onSuccess(info: FormHintInfo?, code: ResponseCode?, id: Int) {
                LogUtils.i("ApplyVisitPresenter::onSuccess ====> $info")
                view.updateData(info)
            }
        })
    }


}
