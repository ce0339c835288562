/*
 * Callback contract through which the presenter hands loaded form hints, possibly null, to the
 * screen.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface BloodPressureRecordView : BaseView{

    fun updateData(mFormHintInfo: FormHintInfo?)

}
