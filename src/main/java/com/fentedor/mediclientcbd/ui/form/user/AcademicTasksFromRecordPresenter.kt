/*
 * Drives a form-filling screen. parseIntent reads type and formSessionId, loads the form's initial
 * data for that type and session, and passes it to the view through updateData. uploadFormData
 * submits the filled form under the same session and shows a loading state while the request runs.
 * It then navigates onward and closes the form screens.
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
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class AcademicTasksFromRecordPresenter : BasePresenter<AcademicTasksFromRecordView> {

    constructor(context: Context) : super(context)

    private var mType: String? = null
    private var formSessionId: String? = null

    private val formModel = FormModelKt()

    fun parseIntent(intent: Intent) {
        val extras = intent.extras
        extras?.apply {
            // Only type is required; formSessionId may be null and is passed on unchanged to both
            // the load and the later upload.
            mType = extras!!.getString("type")
            formSessionId = extras.getString("formSessionId")

            loadFormData(mType!!)
        }
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        // Overwrites any session id on the upload with the one taken from the intent, so
        // parseIntent must run first.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onBefore(index: Int) {
                super.onBefore(index)
                showLoading("")
            }


            override fun onAfter(index: Int) {
                super.onAfter(index)
                hideLoading()
            }

            override fun onSuccess(result: String?, code: ResponseCode?, index: Int) {
                LogUtils.i("AcademicTasksFromRecordPresenter::onSuccess ====> $result")
                // Navigates to the router value in the response JSON, or to an empty route when
                // that key is absent, then closes FormListActivity and the screen behind this
                // presenter's context.
                RouterManager.getInstance().navigation(context, code!!.responseJson["router"]?.asString ?: "")
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }
        })
    }

    private fun loadFormData(type: String) {
        formModel.loadFormInfo(type, formSessionId, object : ParseCallback<FormUpload>() {
            override fun onSuccess(upload: FormUpload?, code: ResponseCode?, index: Int) {
                LogUtils.i("AcademicTasksFromRecordPresenter::onSuccess ====> $upload")
                view.updateData(upload)
            }
        })
    }
}
