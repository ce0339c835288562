/*
 * Loads one form's detail for AcademicTasksFromRecordDetailView and handles the actions taken on
 * it. parseIntent must run first, because it stores the type and formId that acceptForm and
 * transferForm later read. Loaded forms reach the view through updateDetail. transferForm either
 * shares the form or forwards it as a chat message.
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

class AcademicTasksFromRecordDetailPresenter : BasePresenter<AcademicTasksFromRecordDetailView> {

    constructor(context: Context) : super(context)

    private val formModel = FormModelKt()
    private var mType: String? = null
    private var mFormId: String? = null

    fun parseIntent(intent: Intent) {
        val extras = intent.extras
        extras?.apply {
            // Both extras are required, because a missing type or formId throws at !! before any
            // request is made; with no extras at all, nothing loads.
            mType = extras!!.getString("type")
            mFormId = extras.getString("formId")
            loadFormDetail(mFormId!!, mType!!)
        }
    }

    private fun loadFormDetail(formId: String, type: String) {
        formModel.loadFormDetail(formId, type, object : ParseCallback<FormUpload>() {
            override fun onSuccess(upload: FormUpload?, code: ResponseCode?, index: Int) {
                LogUtils.i("Presenter::onSuccess ====> $upload")
                // Assumes the callback delivers a non-null form.
                view.updateDetail(upload!!)
            }
        })
    }

    fun acceptForm(content: String? = null, price: String? = null) {
        // Throws unless parseIntent has stored a formId; on success the host screen finishes, so
        // context must be an Activity.
        formModel.acceptForm(mFormId!!, content, price, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, code: ResponseCode?, index: Int) {
                LogUtils.i("Presenter::onSuccess ====> $result")
                (context as Activity).finish()
            }
        })
    }

    fun transferForm(content: String?, upload: FormUpload?) {
        if (upload == null) return
        upload?.apply {
            // A form that carries share info is shared under the stored formId and is never
            // forwarded; only forms without share info reach the forward path.
            if (formShareInfo != null) {
                formShareInfo!!.formId = mFormId
                ShareManager.getInstance().share(context, upload.formShareInfo)
                return
            }
            // On this path submitType and id are always sent, and content is added only when it is
            // non-null.
            val bundle = Bundle().apply {
                putString("submitType", "0")
                putString("id", mFormId)
                if (null != content)
                    putString("content", content)
            }
            bundle.putBoolean("isForward", true)
            bundle.putBoolean("isTransferOrder", upload.isTransferOrder)
            ForwardManager.getInstance().forwardMessage(
                context,
                bundle,
                MessageBuilder.createFormMessage(shareTitle, shareRouter, 13)
            )
        }
    }
}
