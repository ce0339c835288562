/*
 * The contract for a screen that receives a loaded LongRangeRecordDoctorBean and save or delete
 * outcomes.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.zallalio.common.res.base.mvp.BaseView

interface LongRangeRecordDoctorView : BaseView {
    fun updateView(bean: LongRangeRecordDoctorBean)

    fun deleteSuccess()
    fun saveVisitRecordSuccess(router: String)
}
