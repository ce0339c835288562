/*
 * Callbacks for showing a loaded assessment report and confirming a save.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import com.zallalio.common.res.base.mvp.BaseView

interface HealthAssessmentDetailView : BaseView {
    fun updateDetail(bean: AssessmentReport)
    fun submitSuccess()
}
