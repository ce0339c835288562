/*
 * Drives the issue reminder screen. parseIntent reads the issue type, issue id and form id from
 * the Intent extras and, when an id is present, loads that issue's detail for the view.
 * addIssueSet saves an issue and, on success, stores a local reminder built from the returned
 * issue and refreshes the reminder notifications. deleteIssue removes the issue named by the
 * stored ids, and both report back through updateResult. getIssueType loads the available issue
 * types.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.chat.IssueWarnNotifyData
import com.fentedor.mediclientcbd.db.DbOperation
import com.fentedor.mediclientcbd.ui.form.NotificationUtil
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail
import com.fentedor.mediclientcbd.ui.form.base.IssueType
import com.fentedor.mediclientcbd.util.DateUtil

class IssueWarnPresenter(context: Context) : BasePresenter<IssueWarnView>(context) {

    private var mType: String? = null
    /**
     * Only parseIntent sets this, and loadIssueDetail and deleteIssue both need it to be non-null,
     * so parseIntent must run before deleteIssue.
     */
    private var mId: String? = null
    /**
     * Public, so a caller can set or read it besides parseIntent.
     */
    var mFormId: String? = null

    private val formModel = DoctorInfoModel()


    private fun loadIssueDetail() {
        // Fetches the issue named by mId and mFormId, and the model hands back an already parsed
        // IssueDetail.
        formModel.getIssueDetail(mId!!, mFormId, false, object : ParseCallback<IssueDetail>() {
            override fun onSuccess(msg: IssueDetail?, responseCode: ResponseCode?, index: Int) {
                LogUtils.i("Presenter::onSuccess ====> $msg")
                view.updateDetail(msg!!)
            }

        })
    }

    fun addIssueSet(mFormUpload: IssueDetail) {
        formModel.addScheduleIssue(mFormUpload, object : ParseCallback<IssueDetail>() {
            override fun onError(responseCode: ResponseCode?, e: Exception?, i: Int) {
                super.onError(responseCode, e, i)
                ToastUtils.showShort(e?.message)
            }

            override fun onSuccess(msg: IssueDetail?, responseCode: ResponseCode?, index: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $msg")
                if (msg != null) {
                    // The reminder is built from the issue as the server returned it, not from the
                    // uploaded one.
                    val data = IssueWarnNotifyData()
                    // 提醒时间
                    data.startTime = DateUtil.getNotifyTime(msg.startTime, msg.remindTime)
                    // 便于展示
                    data.startDate = DateUtil.getSimpleTime(msg.startTime)
                    // 计划内容
                    data.content = if (msg.description != null && msg.description!!.length > 15) {
                        // Keeps only the first 15 characters, so a 20-character description
                        // becomes its first 15. Shorter or null descriptions pass through
                        // unchanged.
                        msg.description!!.substring(0, 15)
                    } else {
                        msg.description
                    }
                    // 提前时间
                    data.forwardTime = msg.remindTime

                    LogUtils.i("IssueWarnPresenter::onSuccess ====> $data" + data.startDate)
                    // Saved before the notifications are cleared and posted again below.
                    DbOperation.addIssueWarnNotifyRecord(data)
                    NotificationUtil.Data.apply {
                        clearAllNotifyMsg(context)
                        notifyWarn(context)
                    }
                }

                // Called even when msg is null, so the view gets null both in that case and after
                // deleteIssue.
                view.updateResult(msg)
            }

        })
    }

    fun deleteIssue() {
        formModel.deleteIssueDetail(mId!!, mFormId, false, object : ParseCallback<String>() {
            override fun onSuccess(msg: String?, responseCode: ResponseCode?, index: Int) {
                LogUtils.i("Presenter::onSuccess ====> $msg")
                view.updateResult(null)
            }
        })
    }

    fun getIssueType() {
        formModel.getIssueType(object : ParseCallback<String>() {
            override fun onSuccess(msg: String?, responseCode: ResponseCode?, index: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $msg")
                // Parses the response body, while msg is only logged.
                val detail = JsonUtil.parseArrList(responseCode!!.responseStr, IssueType::class.java)
                view.updateType(detail)
            }
        })
    }

    fun parseIntent(intent: Intent) {
        with(intent) {
            intent.extras?.apply {
                mType = getString("type")
                mId = getString("issue_id")
                mFormId = getString("formId")
            }


            // Without an issue id, no detail is loaded and updateDetail is never called.
            if (mId != null) {
                loadIssueDetail()
            }
        }


    }
}
