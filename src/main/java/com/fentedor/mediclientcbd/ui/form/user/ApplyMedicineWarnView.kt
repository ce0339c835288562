/*
 * Contract the presenter uses to pass loaded form hint info to its screen.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface ApplyMedicineWarnView : BaseView {

    fun updateData(info: FormHintInfo?)
}
