/*
 * Presenter for a form detail screen. parseIntent reads the type and formId extras and loads the
 * form detail through FormModelKt, then hands the result to the view's updateDetail. The user then
 * either transfers the form, as a share or as a forwarded form message, or accepts it, which
 * closes the hosting Activity. parseIntent must run first, because transferForm and acceptForm
 * both read the mFormId it stores.
 */
package com.fentedor.mediclientcbd.ui.form.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.im.MessageBuilder
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.share.ForwardManager
import com.fentedor.mediclientcbd.ui.share.ShareManager

class ServiceDetailPresenterNew(context: Context)
    : BasePresenter<ServiceDetailViewNew>(context) {

    /**
     * 数据模型
     */
    private val formModel = FormModelKt()

    private var mType : String? = null
    private var mFormId : String? = null

    /**
     * Does nothing if the intent has no extras; when extras exist, both "type" and "formId" must
     * be present, or the !! assertions throw before any load starts.
     */
    fun parseIntent(intent: Intent) {
        intent.extras?.run {
            mType = getString("type")
            mFormId = getString("formId")
            loadFormDetail(mFormId!!, mType!!)
        }
    }

    /**
     * 转交订单
     * @param pin 转交时附带的内容
     */
    fun transferForm(pin: String?,formDetail: FormUpload?) {
        // A null detail makes this a no-op; otherwise the path is chosen by whether the detail
        // carries formShareInfo.
        formDetail ?: return
        if(formDetail.formShareInfo != null){
            val formShareInfo = formDetail.formShareInfo!!
            // Stamps the current form id onto the share payload before handing it to ShareManager,
            // so the shared item points at this form.
            formShareInfo.formId = mFormId
            ShareManager.getInstance().share(context, formDetail.formShareInfo)
        }else{
            // Without share info the form is forwarded as a chat form message; content is added
            // only when a pin is given.
            var bundle = Bundle()
            bundle.putString("submitType", "0")
            bundle.putString("id", mFormId)
            if (pin != null) {
                bundle.putString("content", pin)
            }
            bundle.putBoolean("isForward", true)
            bundle.putBoolean("isTransferOrder",formDetail.isTransferOrder)
            ForwardManager.getInstance().forwardMessage(context, bundle, MessageBuilder.createFormMessage(formDetail.shareTitle, formDetail.shareRouter,13))
        }
    }

    /**
     * 装载表单数据
     * @param formId
     */
    private fun loadFormDetail(formId: String, type: String) {

        formModel.loadFormDetail(formId, type, object : ParseCallback<FormUpload>() {
            override fun onSuccess(detail: FormUpload?, rsp: ResponseCode?, startId: Int) {
                LogUtils.i("Presenter::onSuccess ====> ${detail}")
                // The detail may be null and is passed on unchanged; the safe call skips the
                // update if no view is attached.
                view?.updateDetail(detail)
            }
        })
    }

    /**
     * 接受表单，成功后关闭当前页面
     */
    fun acceptForm(brief: String?=null,
                   feeStr: String? = null) {
        // Requires mFormId from parseIntent, and the presenter's context must be an Activity,
        // since success casts it and finishes it.
        formModel.acceptForm(mFormId!!,
                brief,
                feeStr,
                object : ParseCallback<String>() {
                    override fun onSuccess(data: String?, rsp: ResponseCode?, startId: Int) {
                        LogUtils.i("Presenter::onSuccess ====> ${data}")
                        (context as Activity).finish()
                    }
                })
    }
}
