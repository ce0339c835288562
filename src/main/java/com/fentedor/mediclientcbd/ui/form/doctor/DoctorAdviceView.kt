/*
 * Contract for a view that receives form hint info, which may be null.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface DoctorAdviceView: BaseView {
    fun updateData(bean: FormHintInfo?)
}
