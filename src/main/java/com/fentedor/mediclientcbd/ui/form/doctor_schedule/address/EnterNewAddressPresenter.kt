/*
 * Loads a stored address for the activity. getDoctorAddressInfo passes the id to DoctorInfoModel,
 * and the parsed DoctorScheduleAddress is handed to view.updateAddress, possibly null. Only the
 * success callback is overridden here.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress

class EnterNewAddressPresenter(context: Context) : BasePresenter<EnterNewAddressView>(context) {
    private val doctorInfoModel = DoctorInfoModel()
    fun getDoctorAddressInfo(addressID: String) {
        doctorInfoModel.getDoctorAddressInfo(addressID, object : ParseCallback<DoctorScheduleAddress>() {
            override fun onSuccess(address: DoctorScheduleAddress?, code: ResponseCode?, i: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> $address")
                view.updateAddress(address)
            }
        })
    }

}
