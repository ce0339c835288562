/*
 * Drives a visit record entry form. parseIntent stores the type and form session id, then loads
 * the form's hint info and passes it to the view's updateData. uploadFormData stamps the session
 * id onto the filled form and submits it. On success it opens the router named in the response and
 * closes the form list and the current activity. A loading indicator is shown from onBefore to
 * onAfter.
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

class VisitFromRecordPresenter(context: Context) : BasePresenter<VisitFromRecordView>(context) {
    private val formModel = FormModelKt()

    private var formSessionId: String? = null
    private var mType: String? = null

    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        bundle?.let {
            mType = bundle.getString("type")
            formSessionId = bundle.getString("formSessionId")
            // The type is required and throws if missing; formSessionId may be null and is passed
            // on unchanged.
            loadFormData(mType!!)
        }
    }

    private fun loadFormData(formType: String) {
        formModel.loadFormInfo(formType, formSessionId, object : ParseCallback<FormHintInfo>() {
            override fun onSuccess(t: FormHintInfo?, code: ResponseCode?, notPassNetReason: Int) {
                LogUtils.i("VisitFromRecordPresenter::onSuccess ====> $t")
                view?.updateData(t)
            }

        })
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        // Overwrites any session id already on the upload, and sets it to null when the intent had
        // none.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onSuccess(t: String?, code: ResponseCode?, notPassNetReason: Int) {
                LogUtils.i("VisitFromRecordPresenter::onSuccess ====> $t")
                RouterManager.getInstance()
                    .navigation(context, code!!.responseJson.get("router")?.asString ?: "")
                // Closes the form list first and then this screen, so neither remains on the back
                // stack.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(notCheckNetwork: Int) {
                super.onBefore(notCheckNetwork)
                // onBefore shows the indicator and onAfter hides it, bracketing the upload
                // request.
                showLoading("")
            }

            override fun onAfter(notPassNetReason: Int) {
                super.onAfter(notPassNetReason)
                hideLoading()
            }
        })
    }
}
