/*
 * Loads a doctor's schedule pages and address list through DoctorInfoModel and hands the parsed
 * results to the view. initData must run first, because it stores the id that both requests send,
 * then requests page 1 and the addresses. Each reply's responseStr is parsed as a JSON array into
 * typed lists. For schedule pages, the pager's hasNext flag is passed along, so the activity knows
 * whether more pages exist.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo

class DoctorAssignListPresenter(context: Context) :
    BasePresenter<DoctorAssignListView?>(context) {
    private var mDoctorId: String? = null
    private val doctorInfoModel: DoctorInfoModel

    fun initData(mDoctorId: String?) {
        this.mDoctorId = mDoctorId
        getDoctorAssign(1)
        getClickAssignAddress()
    }

    init {
        doctorInfoModel = DoctorInfoModel()
    }

    private fun getClickAssignAddress() {
        doctorInfoModel.getClickAssignAddress(mDoctorId, object : ParseCallback<String?>() {
            override fun onSuccess(response: String?, code: ResponseCode?, extra: Int) {
                LogUtils.i("Presenter::onSuccess ====> $response")
                // Assumes the view is still attached and that parsing yields a list; either null
                // throws here.
                view!!.updateSuccess(
                    JsonUtil.parseArrList(
                        code!!.responseStr,
                        AssignAddressData::class.java
                    )!!
                )
            }
        })
    }

    fun getDoctorAssign(indexPage: Int) {
        doctorInfoModel.getDoctorAssignList(
            indexPage,
            mDoctorId,
            object : ParseCallback<String?>() {
                override fun onSuccess(response: String?, code: ResponseCode?, extra: Int) {
                    val list = JsonUtil.parseArrList(
                        code!!.responseStr,
                        ScheduleInfo::class.java
                    )
                    // Missing pager info counts as no next page, which ends load-more in the
                    // activity.
                    val hasNext = code.pagerBean?.isHasNext
                        ?: false
                    view!!.updateData(list!!, hasNext)
                }

                // Also after a failed request, so the refresh or load-more spinner ends.
                override fun onAfter(extra: Int) {
                    hideLoading()
                }
            })
    }
}
