/*
 * Presenter that loads form hint info for the blood sugar screen and submits its FormUpload
 * through FormModelKt. parseIntent must run first: it stores the type and formSessionId from the
 * intent extras and starts the load, whose result goes to the view's updateData. uploadFormData
 * stamps the same formSessionId on the upload and shows loading around the request. On success it
 * follows the router from the server response and closes the form screens.
 */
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

class BloodSugarRecordPresenter(context: Context) :
    BasePresenter<BloodSugarRecordView>(context) {

    private val formModel = FormModelKt()
    private var mType: String? = null
    private var formSessionId:String? = null
    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        // Without extras, nothing is stored or loaded; with extras, the type must be present,
        // since mType!! throws on null.
        if (bundle != null) {
            mType = bundle.getString("type")
            formSessionId= bundle.getString("formSessionId")
            loadFormData(mType!!)
        }
    }

    /**
     * 上传表单
     */
    fun uploadFormData(mFormUpload: FormUpload) {
        // This is null if the intent carried no formSessionId, and it is sent as it is.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String?>() {
            override fun onBefore(id: Int) {
                super.onBefore(id)
                this@BloodSugarRecordPresenter.showLoading("")
            }

            override fun onAfter(id: Int) {
                super.onAfter(id)
                this@BloodSugarRecordPresenter.hideLoading()
            }

            override fun onSuccess(s: String?, code: ResponseCode?, id: Int) {
                com.blankj.utilcode.util.LogUtils.i("MakeAppointPresenter::onSuccess ====> $s")
                RouterManager.getInstance().navigation(
                    this@BloodSugarRecordPresenter.context,
                    code!!.responseJson["router"]?.getAsString() ?: ""
                )
                // Closes the form list first, then the activity this presenter was built with.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(this@BloodSugarRecordPresenter.context)
            }
        })
    }

    /**
     * 加载表单相关信息
     */
    private fun loadFormData(appointType: String) {
        formModel?.loadFormInfo(appointType, formSessionId,object :
            ParseCallback<FormHintInfo?>() {
            override fun onSuccess(info: FormHintInfo?, code: ResponseCode?, id: Int) {
                com.blankj.utilcode.util.LogUtils.i("AppointDiagnosisPresenter::onSuccess ====> " + code?.responseStr)
                view.updateData(info)
            }
        })
    }

}
