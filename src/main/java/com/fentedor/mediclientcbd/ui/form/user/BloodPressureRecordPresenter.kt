/*
 * Loads form hints for the type given in the intent and uploads the filled form, pairing both with
 * the session id read from the same intent. parseIntent must run first, because it sets the type
 * and session id that both calls use. Load results go to view.updateData. A successful upload
 * navigates to the router target the server returns and closes the form screens.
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

class BloodPressureRecordPresenter(context: Context): BasePresenter<BloodPressureRecordView>(context){

    private var mType: String? = null
    private var formSessionId: String? = null
    private val formModel: FormModelKt = FormModelKt()

    fun parseIntent(intent: Intent){
        val bundle = intent.extras
        // Nothing loads when the intent has no extras; with extras present, a missing "type"
        // throws at the !!.
        bundle?.let {
            mType = it.getString("type")
            formSessionId = it.getString("formSessionId")
            loadFormData(mType!!)
        }
    }

    fun uploadFormData(mFormUpload: FormUpload){
        // Every upload carries the session id from the intent, or null if it was absent.
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String>(){
            override fun onSuccess(t: String?, code: ResponseCode?, mdsCode: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> " + t)
                // Navigate to the router target returned by the server, then close the form screens
                RouterManager.getInstance().navigation(
                    context,
                    code!!.responseJson["router"]?.asString ?: ""
                )
                // Runs after navigation starts, closing FormListActivity and then this presenter's
                // own screen.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(mdsCode: Int) {
                super.onBefore(mdsCode)
                // onBefore and onAfter bracket the request with a loading view shown and hidden.
                showLoading("")
            }

            override fun onAfter(mdsCode: Int) {
                super.onAfter(mdsCode)
                hideLoading()
            }
        })
    }

    private fun loadFormData(type: String){
        formModel.loadFormInfo(type, formSessionId,object: ParseCallback<FormHintInfo>() {
            override fun onSuccess(mFormHintInfo: FormHintInfo?, code: ResponseCode?, mdsCode: Int) {
                LogUtils.i("AppointDiagnosisPresenter::onSuccess ====> " + code?.responseStr)
                // A null result is passed through; the activity ignores it.
                view.updateData(mFormHintInfo)
            }
        })
    }

}
