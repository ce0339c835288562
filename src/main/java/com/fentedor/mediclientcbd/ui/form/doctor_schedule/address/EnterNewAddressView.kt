/*
 * Callbacks the presenter uses to return a loaded address, or a finished update, to the screen.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.DoctorScheduleAddress

interface EnterNewAddressView : BaseView {
    fun updateSuccess()
    fun updateAddress(doctorScheduleAddress: DoctorScheduleAddress?)
}
