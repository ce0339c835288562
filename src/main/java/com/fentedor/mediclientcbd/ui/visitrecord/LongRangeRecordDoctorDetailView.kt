/*
 * The contract the detail activity implements so its presenter can push a loaded bean and report
 * save or delete outcomes.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.zallalio.common.res.base.mvp.BaseView

interface LongRangeRecordDoctorDetailView : BaseView {
    fun updateView(bean: LongRangeRecordDoctorDetailBean)
    fun saveVisitRecordSuccess(router: String)
    fun deleteSuccess()
}
