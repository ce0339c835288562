/*
 * Screen contract that receives the hint info, possibly null, loaded by SlowMedicinePresenter.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface SlowMedicineView : BaseView {
    fun updateData(hintInfo: FormHintInfo?)
}
