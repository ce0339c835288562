/*
 * Marker view for the notice form screen; it adds nothing to BaseView.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView

interface PlDoctorNoticeView : BaseView
