/*
 * View contract of TemplateActivity, adding no methods to BaseView.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import com.zallalio.common.res.base.mvp.BaseView

interface TemplateView : BaseView {
}
