/*
 * Contract through which the presenter hands loaded form hint info back.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface BloodSugarRecordView: BaseView {
    fun updateData(hintInfo: FormHintInfo?)
}
