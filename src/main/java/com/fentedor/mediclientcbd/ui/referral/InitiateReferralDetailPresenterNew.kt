/*
 * Drives the referral detail screen. parseIntent stores the "type" and "formId" extras, and when
 * an "id" extra is present loadFormDetail requests the transfer detail and hands the raw response
 * string to the view. transferForm needs the stored mFormId, so parseIntent must run first. With
 * share info, transferForm passes it to ShareManager; otherwise it builds a forward bundle and a
 * form message for ForwardManager.
 */
package com.fentedor.mediclientcbd.ui.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.referral.ReferralData
import com.fentedor.mediclientcbd.im.MessageBuilder
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.share.ForwardManager
import com.fentedor.mediclientcbd.ui.share.ShareManager

class InitiateReferralDetailPresenterNew(context: Context) : BasePresenter<InitiateReferralDetailViewNew>(context) {

    /**
     * Set only by parseIntent from the "formId" extra; stays null if that extra is missing, and
     * transferForm then sends null as the form id.
     */
    private var mFormId: String? = null;
    private var mType: String? = null;

    private val formModel: FormModelKt = FormModelKt()

    fun loadFormDetail(mFormId: String) {
        val params = RequestParams()
        params.put("id", mFormId)
        formModel.loadFormtTansferDetail(params, object : ParseCallback<ReferralData>() {
            override fun onSuccess(referralData: ReferralData?, respons: ResponseCode?, showDialog: Int) {
                LogUtils.i("loadFormtTansferDetail::onSuccess ====> ${respons?.responseStr}")
                view?.apply {
                    // The view gets the unparsed response string, not the ReferralData object.
                    this.onGetReferralDetailsSuccess(respons?.responseStr)
                }
            }
        })
    }

    fun parseIntent(intent: Intent) {
        intent.extras?.run {
            mType = getString("type")
            mFormId = getString("formId")
            // The "id" extra keys the detail request, while "formId" is the value transferForm
            // sends, so the two may differ.
            getString("id")?.run {
                loadFormDetail(this)
            }
        }
    }

    fun transferForm(userId: String?, upload: FormUpload?) {
        if (upload == null) {
            return
        }
        if (upload.formShareInfo != null) {
            // The stored form id replaces whatever formId the share info already carried.
            upload.formShareInfo!!.formId = mFormId
            ShareManager.getInstance().share(context, upload.formShareInfo)
        } else {
            val bundle = Bundle()
            bundle.putString("submitType", "0")
            bundle.putString("id", mFormId)
            // The "content" key is added only when a user id is given, so a null userId forwards
            // without it.
            if (userId != null) {
                bundle.putString("content", userId)
            }
            bundle.putBoolean("isForward", true)
            bundle.putBoolean("isTransferOrder", upload.isTransferOrder)
            val message = MessageBuilder.createFormMessage(
                upload.shareTitle,
                upload.shareRouter,
                13)
            ForwardManager.getInstance().forwardMessage(context, bundle, message)
        }
    }

}
