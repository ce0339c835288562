/*
 * Loads one form's detail for the detail screen, forwards it and accepts it. parseIntent stores
 * the type and form id from the intent and starts the load, whose result goes to the view's
 * updateDetail. transferForm either shares the form or forwards it as a message, and acceptForm
 * posts acceptance and then closes the screen. acceptForm and transferForm use the stored mFormId,
 * so parseIntent has to run before either of them.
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

class VisitFromRecordDetailPresenter(context: Context) :
    BasePresenter<VisitFromRecordDetailView>(context) {

    private val formModel = FormModelKt()
    private var mType: String? = null
    private var mFormId: String? = null

    fun parseIntent(intent: Intent) {
        val bundle = intent.extras
        bundle?.let {
            mType = bundle.getString("type")
            mFormId = bundle.getString("formId")
            // Both extras are required; if either is missing, !! throws NullPointerException.
            loadFormDetail(mFormId!!, mType!!)
        }
    }

    /**
     * 单据转发
     */
    fun transferForm(content: String?, form: FormUpload?) {
        if (form == null)
            return
        // If share info is present, its formId is overwritten and the share manager handles it;
        // otherwise a forward bundle is built and sent as a form message.
        if (form.formShareInfo != null) {
            form.formShareInfo!!.formId = mFormId
            ShareManager.getInstance().share(context, form.formShareInfo)
        } else {
            var bundle = Bundle()
            bundle.putString("submitType", "0")
            bundle.putString("id", mFormId)
            // Content is added only when it is non-null, so a null value leaves the key absent.
            content?.let {
                bundle.putString("content", it)
            }
            bundle.putBoolean("isForward", true)

            bundle.putBoolean("isTransferOrder", form.isTransferOrder)
            ForwardManager.getInstance().forwardMessage(
                context, bundle,
                MessageBuilder.createFormMessage(
                    form.shareTitle,
                    form.shareRouter,
                    13
                )
            )
        }

    }

    private fun loadFormDetail(formId: String, formType: String) {
        formModel.loadFormDetail(formId, formType, object : ParseCallback<FormUpload>() {
            override fun onSuccess(t: FormUpload?, code: ResponseCode?, notPassNetReason: Int) {
                LogUtils.i("Presenter::onSuccess ====> $t")
                // The safe call skips the update when no view is attached.
                view?.updateDetail(t)
            }
        })
    }

    fun acceptForm(id: String? = null, isTransfer: String? = null) {
        // The activity passes neither argument, so id and isTransfer both go through as null.
        formModel.acceptForm(mFormId!!, id, isTransfer, object : ParseCallback<String>() {
            override fun onSuccess(t: String?, code: ResponseCode?, notPassNetReason: Int) {
                LogUtils.i("Presenter::onSuccess ====> $t")
                (context as Activity).finish()
            }

        })
    }
}
