/*
 * Lets the presenter hand loaded form hints, possibly null, to the screen.
 */
package com.fentedor.mediclientcbd.ui.form.user

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface HealthAssessmentView : BaseView {

    fun updateData(info: FormHintInfo?)
}
