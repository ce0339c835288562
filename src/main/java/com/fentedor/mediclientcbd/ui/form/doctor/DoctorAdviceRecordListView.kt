/*
 * Contract through which the presenter delivers one page of rows and whether more pages remain.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView

interface DoctorAdviceRecordListView: BaseView {
    fun showRecordListSuccess(list: List<DoctorAdviceRecordListBean>, hasNext: Boolean)
}
