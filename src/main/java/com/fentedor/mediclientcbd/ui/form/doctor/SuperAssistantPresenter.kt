/*
 * Keeps the form type and session id from the launching intent, loads that form's info for the
 * view, and posts a filled FormUpload through FormModelKt. The session id reaches the upload only
 * if parseIntent ran first; a successful upload navigates to the response's router path and closes
 * the form list and this screen.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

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

class SuperAssistantPresenter(context: Context) : BasePresenter<SuperAssistantView>(context) {
    private val formModel = FormModelKt()
    private var mType: String? = null
    private var formSessionId: String? = null

    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        // Without extras nothing loads and both fields stay null.
        if (bundle != null) {
            mType = bundle.getString("type")
            formSessionId = bundle.getString("formSessionId")
            loadFormData(mType!!)
        }
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        // The session id is stamped here, so the activity never sets it.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onSuccess(data: String?, responseCode: ResponseCode?, id: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $data")
                // Routes to the "router" string from the response JSON, or to an empty path when
                // that key is absent.
                RouterManager.getInstance().navigation(context, responseCode!!.responseJson.get("router")?.asString ?: "")
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                // context is the activity passed in createPresenter, so this closes the form
                // screen itself.
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(id: Int) {
                super.onBefore(id)
                showLoading("")
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                hideLoading()
            }
        })
    }

    private fun loadFormData(type: String) {
        formModel.loadFormInfo(type, formSessionId, object : ParseCallback<FormHintInfo>() {
            override fun onSuccess(data: FormHintInfo?, responseCode: ResponseCode?, id: Int) {
                LogUtils.i("AppointDiagnosisPresenter::onSuccess ====> ${responseCode?.responseStr}")
                view.updateData(data)
            }
        })
    }
}
