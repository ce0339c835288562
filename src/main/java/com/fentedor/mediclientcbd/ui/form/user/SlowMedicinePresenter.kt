/*
 * Presenter for SlowMedicineActivity. parseIntent stores the type and formSessionId extras and
 * loads FormHintInfo, which it passes to the view's updateData. uploadFormData stamps the stored
 * session id onto the form and submits it, showing the loading view for the duration of the
 * request. On success it opens the router given in the response, then closes FormListActivity and
 * this screen.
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

class SlowMedicinePresenter(context: Context)
    : BasePresenter<SlowMedicineView>(context) {
    private var mType : String? = null
    private var formSessionId: String? = null

    fun parseIntent(intent: Intent) {
        intent.extras?.run {
            mType = getString("type")
            formSessionId = getString("formSessionId")
            // "type" must be present, or the !! assertion throws; formSessionId may be null and is
            // passed through to both the load and the upload.
            loadFormData(mType!!)
        }
    }

    /**
     * 表单数据上传
     */
    fun uploadFormData(formUpload: FormUpload) {
        // Relies on parseIntent having run, or the form is sent with a null session id.
        formUpload.formSessionId = formSessionId
        formModel.uploadForm(formUpload, object : ParseCallback<String>() {

            override fun onSuccess(data: String?, rsp: ResponseCode?, startId: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $data")
                // Navigates to the "router" field of the response JSON, or to an empty route if
                // that field is missing or null.
                RouterManager.getInstance().navigation(context,rsp!!.responseJson.get("router")?.asString?:"")
                // Closes both the form list and the current screen, so back navigation does not
                // return to either one.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(startId: Int) {
                super.onBefore(startId)
                showLoading("")
            }

            override fun onAfter(startId: Int) {
                super.onAfter(startId)
                hideLoading()
            }
        })
    }

    /**
     * 数据模型
     */
    private val formModel = FormModelKt()

    /**
     * 装载表单数据
     * @param type
     */
    private fun loadFormData(type : String) {
        formModel.loadFormInfo(type, formSessionId, object :
                ParseCallback<FormHintInfo>() {
            override fun onSuccess(hintInfo: FormHintInfo?, rsp: ResponseCode?, startId: Int) {
                LogUtils.i("SlowMedicinePresenter::onSuccess ====> $hintInfo")
                view.updateData(hintInfo)
            }
        })
    }
}
