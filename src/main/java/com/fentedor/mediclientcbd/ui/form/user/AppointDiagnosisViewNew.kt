package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

/**
 * View contract for a form screen; it takes the FormHintInfo that fills the form (null when none came).
 */
interface AppointDiagnosisViewNew: BaseView{

    fun updateData(formHintInfo: FormHintInfo?)

}
