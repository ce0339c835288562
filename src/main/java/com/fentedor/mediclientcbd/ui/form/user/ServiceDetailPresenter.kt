/*
 * Drives the form service detail screen. parseIntent must run first: it stores type and formId
 * from the intent extras and loads the form detail, which is passed to the view's updateDetail.
 * acceptForm and transferForm then reuse the stored formId.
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

class ServiceDetailPresenter(context: Context) : BasePresenter<ServiceDetailView>(context) {

    private val formModel = FormModelKt()

    private var mType: String? = null

    private var mFormId: String? = null

    /**
     * 加载表单详情
     * @param formId
     * @param type
     */
    private fun loadFormDetail(formId: String, type: String) {
        formModel.loadFormDetail(formId, type, object : ParseCallback<FormUpload>() {
            override fun onSuccess(data: FormUpload?, code: ResponseCode?, index: Int) {
                LogUtils.i("Presenter::onSuccess ====> $data")
                view.updateDetail(data!!)
            }
        })
    }

    /**
     * Needs mFormId set by parseIntent, or mFormId!! throws. On success the context is cast to
     * Activity and finished, so the presenter needs an Activity context.
     */
    fun acceptForm(content: String? = null, remark: String? = null) {
        formModel.acceptForm(mFormId!!, content, remark, object : ParseCallback<String>() {
            override fun onSuccess(data: String?, code: ResponseCode?, index: Int) {
                LogUtils.i("Presenter::onSuccess ====> $data")
                (context as Activity).finish()
            }
        })
    }

    /**
     * 解析Intent
     * @param intent
     */
    fun parseIntent(intent: Intent) {
        // Does nothing when the intent has no extras. If type or formId is missing, the !! throws.
        intent.extras?.let {
            mType = it.getString("type")
            mFormId = it.getString("formId")
            loadFormDetail(mFormId!!, mType!!)
        }
    }

    /**
     * 转单
     */
    fun transferForm(fromText: String?, data: FormUpload?) {
        if (data == null) {
            return
        }
        // With share info, it gets the current form id and is shared. Without it, a bundle holding
        // submitType "0", the id, optional content and the transfer flags is forwarded with a form
        // message built from shareTitle and shareRouter.
        if (data.formShareInfo != null) {
            data.formShareInfo!!.formId = mFormId
            ShareManager.getInstance().share(context, data.formShareInfo)
        } else {
            val bundle = Bundle()
            bundle.putString("submitType", "0")
            bundle.putString("id", mFormId)
            fromText?.apply {
                bundle.putString("content", this)
            }
            bundle.putBoolean("isForward", true)
            bundle.putBoolean("isTransferOrder", data.isTransferOrder)
            ForwardManager.getInstance().forwardMessage(context, bundle, MessageBuilder.createFormMessage(data.shareTitle,data.shareRouter, 13))
        }
    }
}
