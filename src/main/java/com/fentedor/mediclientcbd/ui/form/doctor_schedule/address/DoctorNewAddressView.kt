package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress

/**
 * 新增地址的视图
 */
interface DoctorNewAddressView: BaseView {
    
    /**
     * 更新地址信息
     */
    fun updateAddress(doctorScheduleAddress: DoctorScheduleAddress?)

    /**
     * 更新成功
     */
    fun updateSuccess()

}
