/*
 * Callbacks the doctor visit record presenter uses after loading, saving or deleting a form.
 */
package com.fentedor.mediclientcbd.ui.visitrecord

import com.zallalio.common.res.base.mvp.BaseView

interface VisitRecordDoctorView : BaseView {

    fun updateView(loadInfo: VisitRecordDoctorBean)

    fun saveVisitRecordSuccess(router: String)

    fun deleteSuccess()

}
