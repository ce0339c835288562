/*
 * Sends the notice form through FormModelKt and drives the view's loading indicator from the
 * callback: it is shown in onBefore and hidden in onAfter. On success it clears the cached
 * recipient selection and closes both FormListActivity and the activity passed in as context.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

class DoctorNoticePresenter(context: Context) : BasePresenter<DoctorNoticeView>(context) {
    private var mType: String? = null
    private val formModel = FormModelKt()
    fun uploadFormData(mFormUpload: FormUpload) {
        formModel.uploadForm(mFormUpload,object : ParseCallback<String>(){
            override fun onSuccess(result: String?, code: ResponseCode?, what: Int) {
                LogUtils.i("ApplyDrugPresenter::onSuccess ====> $result")
                // This is the same preference key the activity reads and clears, so the next
                // notice starts without recipients.
                context.getSharedPreferences("spselects", Context.MODE_PRIVATE).edit().remove("selects").apply()
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                // The context is the DoctorNoticeActivity passed in createPresenter, so this
                // closes the notice screen.
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(what: Int) {
                super.onBefore(what)
                this@DoctorNoticePresenter.showLoading("")
            }

            override fun onAfter(what: Int) {
                super.onAfter(what)
                this@DoctorNoticePresenter.hideLoading()
            }
        })
    }
}
