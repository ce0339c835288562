/*
 * Receives the loaded practice address list for display.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule.address

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData

interface DoctorAddressListView : BaseView {
    fun updateSuccess(mAddressList: List<AssignAddressData>)
}
