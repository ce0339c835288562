/*
 * Drives the screen that starts a referral. parseIntent stores the session id and chat type from
 * the launching intent and then starts three independent requests: the current user's detail,
 * which chains into loading the initiating doctor, the transfer types and the transfer reasons.
 * Each result is pushed to the view through its own update method. loadFormDataJSDoc and
 * loadFormDataUser load the receiving doctor and the patient by id, and the two select methods
 * open the same picker under different request codes. uploadFormData reads the fields set by
 * parseIntent, so it depends on parseIntent having run first.
 */
package com.fentedor.mediclientcbd.ui.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.BaseAppManager
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.router.RouterManager
import com.zallalio.common.util.ActivityStartUtil
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.MemberInfoData
import com.fentedor.mediclientcbd.ui.form.FormListActivity
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo
import com.fentedor.mediclientcbd.ui.form.base.FormModelKt
import com.fentedor.mediclientcbd.ui.form.base.FormResponseInfo
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.form.doctor.SelectCustomerActivity
import com.fentedor.mediclientcbd.util.CommonUtil
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 发起转诊界面
 * */
class InitiateReferralPresenterNew(context: Context) : BasePresenter<InitiateReferralViewNew>(context) {
    private val formModel: FormModelKt = FormModelKt()
    private var mType: String? = null
    private var receiverId: String? = null
    /**
     * Both are set in parseIntent and read only by uploadFormData, where they decide the session
     * id and group flag of the upload.
     */
    private var formSessionId: String? = null
    private var chatType: String? = null

    fun loadFormData() {
        HttpUtil.getInstance().httGet("/user/detail/", RequestParams(), object : ParseCallback<MemberInfoData?>() {
            override fun onSuccess(memberInfoData: MemberInfoData?, responseResult: ResponseCode?, showDialog: Int) {
                // A null member or a null id becomes "", which loadFormDataDoc rejects with a
                // toast and no request.
                loadFormDataDoc(memberInfoData?.id?.toString() ?: "")
            }
        }, "TAG")

    }

    fun loadFormDataDoc(userId: String) {
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.normal("发起医生信息不能为空")
            return
        }
        val params = RequestParams()
        params.put("id", userId)
        formModel.loadFormtTansferMemberInfo(params, object : ParseCallback<FormHintInfo?>() {
            override fun onSuccess(formHintInfoparseCallback: FormHintInfo?, responseResult: ResponseCode?, showDialog: Int) {
                LogUtils.i("InitiateReferralPresenter::onSuccess ====> ${responseResult?.responseStr}")
                // Feeds the initiating doctor's info to the view.
                view.updateDataFQDoc(formHintInfoparseCallback)
            }
        })
    }

    fun loadFormDataJSDoc(userId: String) {
        val params = RequestParams()
        params.put("id", userId)
        formModel.loadFormtTansferMemberInfo(params, object : ParseCallback<FormHintInfo?>() {
            override fun onSuccess(formHintInfoparseCallback: FormHintInfo?, responseResult: ResponseCode?, showDialog: Int) {
                LogUtils.i("InitiateReferralPresenter::onSuccess ====> ${responseResult?.responseStr}")
                view.updateDataJSDoc(formHintInfoparseCallback)
                // Every successful receiving-doctor load requests the transfer types again, so
                // updateTransferType can fire more than once per screen.
                loadFormGetTransferType()
            }
        })
    }

    fun loadFormDataUser(id: String) {
        // An empty id shows a toast and sends no request.
        if (!StringUtil.isEmpty(id) && id != "") {
            val params = RequestParams()
            params.put("id", id)
            formModel.loadFormtTansferMemberInfo(params, object : ParseCallback<FormHintInfo?>() {
                override fun onSuccess(formHintInfoparseCallback: FormHintInfo?, responseResult: ResponseCode?, showDialog: Int) {
                    LogUtils.i("InitiateReferralPresenter::onSuccess ====> ${responseResult?.responseStr}")
                    view.updateDataUser(formHintInfoparseCallback)
                }
            })
        } else {
            ToastUtil.normal("患者信息不能为空")
            return
        }

    }

    fun loadFormGetTransferReason() {
        val params = RequestParams()
        formModel.loadFormTransferReason(params, object : ParseCallback<FormResponseInfo?>() {
            override fun onSuccess(formResponseInfoparseCallback: FormResponseInfo?, responseResult: ResponseCode?, showDialog: Int) {
                LogUtils.i("loadFormTransferReason::onSuccess ====> ${responseResult?.responseStr}")
                // The list comes from the raw response string read as a JSON array of strings,
                // e.g. ["a","b"] yields two entries.
                val transferReaon: List<String> = JsonUtil.parseArrList<String>(responseResult?.responseStr, String::class.java)
                view.updateTransferReasnon(transferReaon)
            }
        })
    }

    fun loadFormGetTransferType() {
        val params = RequestParams()
        formModel.loadFormTransferType(params, object : ParseCallback<FormResponseInfo?>() {
            override fun onSuccess(formResponseInfoparseCallback: FormResponseInfo?, responseResult: ResponseCode?, showDialog: Int) {
                LogUtils.i("loadFormTransferType::onSuccess ====> ${responseResult?.responseStr}")
                val transferType: List<String> = JsonUtil.parseArrList<String>(responseResult?.responseStr, String::class.java)
                view.updateTransferType(transferType)
            }
        })
    }

    fun onClickSelectContact() {
        val bundle = Bundle()
        bundle.putString("title", CommonUtil.getString(R.string.choose_object))
        bundle.putInt("type", -1)
        bundle.putBoolean("is_single_choice", true)
        // Request code 1 marks this picker's result; onClickSelectServiceContact opens the same
        // picker with code 3, so the two results can be told apart.
        ActivityStartUtil.gotoActivityReSult(context, SelectCustomerActivity::class.java, bundle, 1)
    }

    fun onClickSelectServiceContact() {
        val bundle = Bundle()
        bundle.putString("title", CommonUtil.getString(R.string.choose_object))
        bundle.putInt("type", -1)
        bundle.putBoolean("is_single_choice", true)
        ActivityStartUtil.gotoActivityReSult(context, SelectCustomerActivity::class.java, bundle, 3)
    }

    fun parseIntent(intent: Intent) {
        intent.extras?.run {
            mType = getString("type")
            receiverId = intent.getStringExtra("id")
            formSessionId = getString("formSessionId")
            chatType = getString("chatType")
        }
        // These three requests run even when the intent has no extras, leaving the stored fields
        // null.
        loadFormData()
        loadFormGetTransferType()
        loadFormGetTransferReason()
    }

    fun uploadFormData(mFormUpload: FormUpload) {
        // Copied before sending, so a null session id is sent as null. Chat type 3 is a group chat.
        mFormUpload.formSessionId = formSessionId
        // Any other chat type, including null, sets the flag to "0".
        if (chatType == "3") {
            mFormUpload.isGroupChat = "1"
        } else {
            mFormUpload.isGroupChat = "0"
        }
        formModel.uploadTransferAddForm(mFormUpload, object : ParseCallback<String?>() {
            override fun onSuccess(s: String?, response: ResponseCode?, showDialog: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $s")
                // The response must be non-null here or the call throws. A missing "router" key
                // navigates with an empty string.
                RouterManager.getInstance().navigation(context, response!!.responseJson.get("router")?.asString
                    ?:"")
                // After navigating, the form list screen and then this screen are closed.
                BaseAppManager.getInstance().killActivity(FormListActivity::class.java)
                BaseAppManager.getInstance().killActivity(context)
            }

            override fun onBefore(showDialog: Int) {
                super.onBefore(showDialog)
                // onBefore and onAfter show and hide the loading indicator around the upload
                // request.
                showLoading("")
            }

            override fun onAfter(showDialog: Int) {
                super.onAfter(showDialog)
                hideLoading()
            }
        })
    }
}
