/*
 * Sends a filled DoctorAssignInfo to DoctorInfoModel.addDoctorAssign. When the request succeeds,
 * it tells DoctorAssignView so the screen can finish.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.DoctorAssignInfo
import com.fentedor.mediclientcbd.ui.form.base.DoctorInfoModel

class DoctorAssignPresenter constructor(context: Context):BasePresenter<DoctorAssignView>(context) {


    private val doctorInfoModel = DoctorInfoModel()

    fun updateData(data:DoctorAssignInfo){
        doctorInfoModel.addDoctorAssign(data,object :ParseCallback<String>(){

            override fun onSuccess(result: String?, respCode: ResponseCode?, reqId: Int) {
                LogUtils.i("MakeAppointPresenter::onSuccess ====> "+result)

                // Only the success path is handled here; the response is logged but not otherwise
                // read.
                view.updateSuccess()
            }

        })
    }

}
