/*
 * Declares the view callback through which the presenter delivers loaded form hints.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface MakeAppointView : BaseView {
    fun updateData(info: FormHintInfo?)
}
