/*
 * Loads the follow-up form's options and submits the filled form on the activity's behalf.
 * parseIntent keeps type and formSessionId from the intent extras and starts the load, whose
 * result goes to the view's updateData. uploadFormData later attaches the same formSessionId to
 * the upload and, on success, navigates and closes the form screens.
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

class FollowUpPresenter(context: Context) : BasePresenter<FollowUpView>(
    context
) {

    private val formModel = FormModelKt()

    private var mType : String? = null
    private var formSessionId : String? = null

    /**
     * 1. 接收 extra :  [type] 界面标记
     */
    fun parseIntent(intent: Intent){
        val extras = intent.extras
        // Without extras nothing is loaded and formSessionId stays null, so a later upload carries
        // a null session id.
        if(extras != null){
            mType = extras.getString("type")
            formSessionId = extras.getString("formSessionId")

            loadFormData(mType!!)
        }
    }

    /**
     * 上传表单
     */
    fun uploadFormData(mFormUpload: FormUpload) {

        // Overwrites any session id the caller set with the one read in parseIntent.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String?>(){
            override fun onSuccess(
                t: String?,
                response: ResponseCode?,
                statusCode: Int
            ) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $t")

                // Follows the router value from the response JSON; if that value is missing, it
                // navigates with an empty string.
                RouterManager.getInstance().navigation(context,response!!.responseJson.get("router")?.asString ?: "")

                // After navigating, closes FormListActivity and then the activity behind context.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(code: Int) {
                super.onBefore(code)
                // Loading is shown for the span of the request, between onBefore and onAfter.
                showLoading("")
            }

            override fun onAfter(code: Int) {
                super.onAfter(code)
                hideLoading()
            }
        })
    }

    private fun loadFormData(type: String){
        formModel.loadFormInfo(type,formSessionId,object : ParseCallback<FormHintInfo?>(){
            override fun onSuccess(
                    t: FormHintInfo?,
                    response: ResponseCode?,
                    statusCode: Int
            ) {
                LogUtils.i("FollowUpPresenter::onSuccess ====> $t")
                view.updateData(t)
            }
        })
    }
}
