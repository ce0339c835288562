package com.fentedor.mediclientcbd.ui.form.user

import android.content.Context
import android.content.Intent

import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

/**
 * 会诊预约申请单: loads the hint data of the form type, then submits the filled form and leaves
 * the form flow on success.
 */
class AppointDiagnosisPresenterNew(context: Context) : BasePresenter<AppointDiagnosisViewNew>(context) {

    private val formModel = FormModelKt()

    private var formSessionId: String? = null

    fun parseIntent(intent: Intent) {
        val extras = intent.extras ?: return
        formSessionId = extras.getString("formSessionId")
        extras.getString("type")?.let { type ->
            formModel.loadFormInfo(type, formSessionId, object : ParseCallback<FormHintInfo>() {
                override fun onSuccess(t: FormHintInfo?, response: ResponseCode?, totalPage: Int) {
                    getView().updateData(t)
                }
            })
        }
    }

    fun uploadFormData(formUpload: FormUpload) {
        formUpload.formSessionId = formSessionId
        formModel.uploadForm(formUpload, object : ParseCallback<String>() {
            override fun onSuccess(t: String?, response: ResponseCode?, totalPage: Int) {
                val router = response!!.responseJson?.get("router")?.asString
                RouterManager.getInstance().navigation(context, router ?: "")
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(requestId: Int) {
                super.onBefore(requestId)
                showLoading("")
            }

            override fun onAfter(requestId: Int) {
                super.onAfter(requestId)
                hideLoading()
            }
        })
    }
}
