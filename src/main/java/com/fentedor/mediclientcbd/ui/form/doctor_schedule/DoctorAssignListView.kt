package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo

/**
 * Callbacks the presenter uses to deliver the address list and each schedule page, together with
 * whether a further page exists.
 */
interface DoctorAssignListView : BaseView {
    fun updateSuccess(addressList: MutableList<AssignAddressData>)
    fun updateData(list: MutableList<ScheduleInfo>, isLoadMore: Boolean)
}
