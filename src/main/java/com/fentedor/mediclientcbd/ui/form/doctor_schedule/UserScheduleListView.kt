/*
 * Callbacks the schedule list presenter uses to push addresses, assignment details, form state and
 * schedule pages to the screen. isHasNext tells whether another page exists.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.AssignAddressData
import com.fentedor.mediclientcbd.ui.form.base.AssignInfoData
import com.fentedor.mediclientcbd.ui.form.base.FormState
import com.fentedor.mediclientcbd.ui.form.base.ScheduleInfo

interface UserScheduleListView : BaseView {
    fun updateSuccess(mAddressList: List<AssignAddressData>)
    fun updateAssignInfo(assignData: AssignInfoData?)
    fun updateFormState(assignData: FormState?)
    fun updateData(dataList:List<ScheduleInfo>,isHasNext: Boolean)
}
