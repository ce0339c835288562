/*
 * Loads form hints for the screen and submits the filled form, using FormModelKt for both
 * requests. parseIntent reads the type and session id, then loadFormData sends the fetched
 * FormHintInfo to view.updateData. uploadFormData adds the session id, shows loading around the
 * request, and on success opens the route given in the response before closing the form list and
 * this screen. After onDestory clears formModel, the ?. calls do nothing.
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

class ApplyMedicineWarnPresenter(context: Context) : BasePresenter<ApplyMedicineWarnView>(context) {

    private var formSessionId: String? = null
    private var mType: String? = null
    private var mStatus = 0
    private var mFormId: String? = null
    private var formModel: FormModelKt? = null

    init {
        formModel = FormModelKt()
    }

    override fun onDestory() {
        super.onDestory()
        formModel = null
    }

    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        if (null != bundle) {
            mType = bundle.getString("type")
            formSessionId = bundle.getString("formSessionId")
            // If the extras have no "type", mType!! throws; if there are no extras at all, nothing
            // is loaded.
            loadFormData(mType!!)
        }
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        // formSessionId stays null when parseIntent found no extras.
        mFormUpload.formSessionId = formSessionId
        formModel?.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onAfter(id: Int) {
                super.onAfter(id)
                hideLoading()
            }

            override fun onBefore(id: Int) {
                super.onBefore(id)
                showLoading("")
            }

            override fun onSuccess(response: String, baseCode: ResponseCode, id: Int) {
                com.blankj.utilcode.util.LogUtils.i("MakeAppointPresenter::onSuccess ====> $response")
                // If the response JSON has no "router" key, an empty route string is passed.
                RouterManager.getInstance().navigation(
                    context, (baseCode.responseJson.get("router")?.asString ?: "")
                )
                // The form list is closed first, then the activity that owns this presenter.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }
        })
    }

    private fun loadFormData(type: String) {
        formModel?.loadFormInfo(type, formSessionId, object : ParseCallback<FormHintInfo>() {
            override fun onSuccess(response: FormHintInfo, baseCode: ResponseCode, id: Int) {
                com.blankj.utilcode.util.LogUtils.i("ApplyMedicineWarnPresenter::onSuccess ====> $response")
                view.updateData(response)
            }
        })
    }
}
