/*
 * Works out which item to show from the intent extras and fetches it through DoctorInfoModel, then
 * passes the result to the view's updateDetail. parseIntent must run first, because
 * loadIssueDetail reads the id it stores.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.db.DbOperation
import com.fentedor.mediclientcbd.ui.form.NotificationUtil
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail

class IssueDetailPresenter(context: Context) : BasePresenter<IssueDetailView>(context) {

  private var mId: String? = null
  private var mFormId: String? = null
  private val formModel = DoctorInfoModel()


  fun parseIntent(intent: Intent) {
    // With no extras at all, nothing is loaded.
    intent.extras?.let {
      val param = it.getString("param")
      mId = param
      // Without "param" the id comes from "issue_id". With "param", its old warn record is deleted
      // and the tray cleared and re-notified before loading.
      if (param == null) mId = it.getString("issue_id")
      else {
        DbOperation.deleteOldIssueWarnNotify(param)
        //清除通知栏
        NotificationUtil.Data.clearAllNotifyMsg(context)
        //恢复提醒
        NotificationUtil.Data.notifyWarn(context)
      }

      // Read after the id branch, so both paths pass the same formId to the load.
      mFormId = it.getString("formId")
      loadIssueDetail()
    }
  }

  private fun loadIssueDetail() {
    // Only the success callback is overridden; the result is logged and then handed to the view as
    // is.
    formModel.getIssueDetail(mId!!, mFormId, false, object : ParseCallback<IssueDetail>() {
      override fun onSuccess(data: IssueDetail?, code: ResponseCode?, count: Int) {
        LogUtils.i("Presenter::onSuccess ====> $data")
        view.updateDetail(data!!)
      }
    })
  }
}
