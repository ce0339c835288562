/*
 * Loads the practice addresses for the doctor id given to initData through DoctorInfoModel and
 * passes the parsed list to DoctorAddressListView. getAssignIssueList can be called again later to
 * reload with the same id.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel

class DoctorAddressListPresenter constructor(context: Context): BasePresenter<DoctorAddressListView>(context) {

    private val doctorInfoModel = DoctorInfoModel()

    /**
     * Kept so that later reloads reuse the id from initData.
     */
    private var mDoctorId: String?=null

    fun initData(id:String?){
        mDoctorId=id
        getAssignIssueList()
    }

    //获取执业地点列表
    fun getAssignIssueList() {
        doctorInfoModel.getAssignIssueList(mDoctorId, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, respCode: ResponseCode?, reqId: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> "+result)

                val dataList: List<AssignAddressData> =
                    JsonUtil.parseArrList(respCode!!.responseStr, AssignAddressData::class.java)
                view.updateSuccess(dataList)
            }

        })
    }

}
