/*
 * Loads form hint info and submits a FormUpload through FormModelKt, passing results back to
 * DoctorAdviceView. parseIntent must run first, because it stores the type and session id that
 * both requests use. After a successful upload it follows the router value from the response JSON
 * and closes both the form list and the current activity.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import android.content.Intent

import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.log.MaxLog
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class DoctorAdvicePresenter(context: Context) : BasePresenter<DoctorAdviceView>(context) {
    private val formModel: FormModelKt = FormModelKt()
    /**
     * Both fields stay null until parseIntent finds extras.
     */
    private var mType: String? = null
    private var formSessionId: String? = null

    fun parseIntent(intent: Intent) {

        val bundle = intent.extras
        // Without extras nothing is loaded, and updateData is never called.
        if (bundle != null) {
            mType = bundle.getString("type")
            formSessionId = bundle.getString("formSessionId")
            // mType!! throws if the extras lack "type".
            loadFormData(mType!!)
        }

    }

    /**
     * 加载表单信息
     *
     * @param type
     */
    private fun loadFormData(type: String) {
        formModel.loadFormInfo(type, formSessionId, object : ParseCallback<FormHintInfo?>() {
            override fun onSuccess(info: FormHintInfo?, code: ResponseCode?, index: Int) {
                com.blankj.utilcode.util.LogUtils.i("DoctorAdvicePresenter::onSuccess ====> $info")
                // info may be null here; the activity's updateData returns early on null.
                getView().updateData(info)
            }
        })
    }


    fun uploadFormData(mFormUpload: FormUpload) {

        MaxLog.i(JsonUtil.toJsonString(mFormUpload))
        // The session id is added here, so the activity never has to read it; it stays null if the
        // Intent had none.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String?>() {
            override fun onBefore(index: Int) {
                super.onBefore(index)
                this@DoctorAdvicePresenter.showLoading("")
            }

            override fun onAfter(index: Int) {
                super.onAfter(index)
                this@DoctorAdvicePresenter.hideLoading()
            }

            override fun onSuccess(s: String?, code: ResponseCode?, index: Int) {
                com.blankj.utilcode.util.LogUtils.i("DoctorAdvicePresenter::onSuccess ====> $s")
                RouterManager.getInstance().navigation(context,
                    code!!.responseJson.get("router")?.asString?:"")
                BaseAppManager.getInstance()
                    .killActivity(FormListActivity::class.java)
                // Closes the form list first, then the activity that built this presenter.
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onFailure(code: ResponseCode?, index: Int) {
                super.onFailure(code, index)
                // On failure the activity stays open with its entries, so the user can send again.
                this@DoctorAdvicePresenter.hideLoading()
            }
        })
    }
}
