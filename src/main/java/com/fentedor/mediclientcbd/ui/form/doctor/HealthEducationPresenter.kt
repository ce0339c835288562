/*
 * Sends a FormUpload through FormModelKt, showing the view's loading indicator before the request
 * and hiding it afterwards. On success it clears the stored contact selection, navigates to the
 * router named in the response, and closes both FormListActivity and the calling activity.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class HealthEducationPresenter(context: Context) : BasePresenter<HealthEducationView>(context) {

    private val formModel: FormModelKt = FormModelKt()
    private var mType: String? = null

    fun uploadFormData(mFormUpload: FormUpload) {

        formModel.uploadForm(mFormUpload, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, code: ResponseCode?, requestTag: Int) {
                com.blankj.utilcode.util.LogUtils.i("ApplyDrugPresenter::onSuccess ====> $result")
                context.getSharedPreferences("spselects", Context.MODE_PRIVATE)
                    .edit()
                    .remove("selects")
                    .apply()

                // Reads "router" from the response JSON, and an absent key navigates with an empty
                // string; code is asserted non-null.
                RouterManager.getInstance().navigation(context, code!!.responseJson.get("router")?.asString ?: "")

                // Closes the form list as well as this screen after a successful upload.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)


            }

            override fun onBefore(requestTag: Int) {
                super.onBefore(requestTag)
                showLoading("")
            }

            override fun onAfter(requestTag: Int) {
                super.onAfter(requestTag)
                hideLoading()
            }
        })

    }

}
