/*
 * Marker view for the health-education presenter, adding nothing to BaseView.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView

interface HealthEducationView : BaseView {

}
