/*
 * Single callback signalling that the schedule entry was saved.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import com.zallalio.common.res.base.mvp.BaseView

interface DoctorAssignView : BaseView {
    fun updateSuccess()
}
