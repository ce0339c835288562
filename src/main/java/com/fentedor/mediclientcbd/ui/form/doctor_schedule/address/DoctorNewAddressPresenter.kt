/*
 * Connects the address screen to DoctorInfoModel. Both load methods fetch one address by id and
 * hand the result, which may be null, to updateAddress. updateData sends the edited record and
 * calls updateSuccess when the model reports success. Each callback overrides only onSuccess, so
 * this class passes no failures on to the view.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress

/**
 * 医生新增地址实现类
 */
class DoctorNewAddressPresenter(context: Context) : BasePresenter<DoctorNewAddressView>(context) {
    
    /**
     * One model instance serves all three requests for the life of the presenter.
     */
    private val doctorInfoModel = DoctorInfoModel()

    /**
     * 获取当前的信息
     */
    fun getDoctorAddressInfo(addressID: String) {
        doctorInfoModel.getDoctorAddressInfo(addressID, object : ParseCallback<DoctorScheduleAddress>() {
            override fun onSuccess(result: DoctorScheduleAddress?, code: ResponseCode?, index: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $result")
                // Passes the result on even when it is null; updateAddress ignores null.
                view.updateAddress(result)
            }
        })
    }

    /**
     * 获取当前行事历里面的地点
     */
    fun getDoctorScheduleAddressInfo(addressID: String) {
        // Same flow as getDoctorAddressInfo but for a calendar location; the activity calls this
        // one when enterType is 1.
        doctorInfoModel.getDoctorScheduleAddressInfo(addressID, object : ParseCallback<DoctorScheduleAddress>() {
            override fun onSuccess(result: DoctorScheduleAddress?, code: ResponseCode?, index: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $result")
                view.updateAddress(result)
            }
        })
    }


    /**
     * 更新数据
     */
    fun updateData(enterType: Int = 0, data: DoctorScheduleAddress) {
        // enterType goes to the model unchanged along with the record; the returned string is only
        // logged.
        doctorInfoModel.saveDoctorAddress(enterType, data, object : ParseCallback<String>() {
            override fun onSuccess(result: String?, code: ResponseCode?, index: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $result")
                view.updateSuccess()
            }
        })
    }

}
