/*
 * Loads the schedule issues for one date through DoctorInfoModel and passes the parsed IssueDetail
 * list to IssueListView. isDoctor is sent with each request, so it should be set before updateData
 * is called, and each call makes a new request.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.IssueDetail

class IssueListPresenter(context: Context) : BasePresenter<IssueListView>(context) {
    private val doctorInfoModel = DoctorInfoModel()
    /**
     * true for doctor
     */
    var isDoctor = false

    fun updateData(date: String) {
        doctorInfoModel.getScheduleIssueList(date, isDoctor, object : ParseCallback<String>() {
            override fun onSuccess(msg: String?, responseCode: ResponseCode?, index: Int) {
                // Parses the response body, while msg is only logged.
                val detail = JsonUtil.parseArrList(responseCode!!.responseStr, IssueDetail::class.java)
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $msg")
                view.updateData(detail)
            }
        })
    }
}
