/*
 * Presenter that loads and submits the apply-drug form through FormModelKt and reports back to
 * ApplyDrugView. parseIntent stores the form type and formSessionId from the intent extras and
 * then loads the form info right away. uploadFormData stamps the stored formSessionId onto the
 * upload so the submission refers to the same session. It shows loading while the request runs. On
 * success it navigates to the route returned by the server and closes both the form list and this
 * screen.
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

class ApplyDrugPresenter(context: Context) : BasePresenter<ApplyDrugView>(context) {

    private var mType: String? = null /** 申请类表单类型 */
    private var formSessionId: String? = null  /** 表单唯一id */
    private val formModel =  FormModelKt()

    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        // Without extras nothing is loaded and formSessionId stays null.
        if (bundle != null) {
            mType = bundle.getString("type")
            formSessionId = bundle.getString("formSessionId")
            loadFormData(mType!!)
        }
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        mFormUpload.formSessionId = formSessionId
        formModel.uploadForm(mFormUpload, object : ParseCallback<String?>() {
            override fun onAfter(id: Int) {
                super.onAfter(id)
                hideLoading()
            }

            override fun onBefore(mId: Int) {
                super.onBefore(mId)
                showLoading("")
            }

            override fun onSuccess(iResponse: String?, responseStatus: ResponseCode?, id: Int) {
                LogUtils.i("ApplyDrugPresenter::onSuccess ====> $iResponse")
                // The target route comes from the "router" field of the response JSON, with an
                // empty-string fallback when that field is absent.
                RouterManager.getInstance().navigation(context, responseStatus!!.responseJson.get("router")?.asString ?: "")
                // FormListActivity and then this screen are closed, so going back from the new
                // screen does not return to either.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }
        })
    }

    private fun loadFormData(mType: String) {
        formModel.loadFormInfo(mType,formSessionId, object : ParseCallback<FormHintInfo?>(){

            // Only success is handled here, and the result, which may be null, goes straight to
            // view.updateData.
            override fun onSuccess(iResponse: FormHintInfo?, responseStatus: ResponseCode?, id: Int) {
                LogUtils.i("ApplyDrugPresenter::onSuccess ====> $iResponse")
                view.updateData(iResponse)
            }

        })
    }
}
