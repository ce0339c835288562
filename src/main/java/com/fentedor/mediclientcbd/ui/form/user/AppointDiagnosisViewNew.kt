package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

/**
 * View contract for a form screen; it takes a non-null FormHintInfo to fill the form.
 */
interface AppointDiagnosisViewNew: BaseView{

    fun updateData(formHintInfo: FormHintInfo)

}
