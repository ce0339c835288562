/*
 * Loads the hint data for the appointment form and sends the filled form, passing results back to
 * MakeAppointView. parseIntent stores the form type and session id from the intent extras and
 * starts the load. uploadFormData later reuses that session id, so it depends on parseIntent
 * having run first. Both requests go through FormModelKt with ParseCallback handlers.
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

class MakeAppointPresenter(context: Context) : BasePresenter<MakeAppointView>(context) {

    private val formModel: FormModelKt

    private var mType: String? = null
    private var formSessionId: String? = null

    fun parseIntent(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            mType = extras.getString("type")
            formSessionId = extras.getString("formSessionId")
            // Only reached when extras exist; a missing "type" extra makes !! throw here.
            loadFormData(mType!!)
        }
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        // Stamps the session id read in parseIntent; it stays null if the intent had no extras.
        mFormUpload.formSessionId = this.formSessionId

        formModel.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onSuccess(t: String?, response: ResponseCode?, totalPage: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $t")
                // On success the reply's "router" entry, or an empty route if it is missing, is
                // opened, then FormListActivity and this screen are closed.
                val router =
                    response!!.responseJson.get("router")?.asString
                RouterManager.getInstance().navigation(context, router ?: "")
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            // The loading view covers the request from onBefore to onAfter.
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

    private fun loadFormData(type: String) {
        formModel.loadFormInfo(type, formSessionId, object : ParseCallback<FormHintInfo>() {
            override fun onSuccess(t: FormHintInfo?, response: ResponseCode?, totalPage: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $t")
                // Passes the result even when null; updateData ignores a null.
                getView().updateData(t)
            }
        })
    }

    init {
        formModel = FormModelKt()
    }
}
