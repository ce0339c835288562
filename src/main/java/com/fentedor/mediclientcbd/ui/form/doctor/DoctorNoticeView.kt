/*
 * Marker view contract for the notice screen, adding nothing to BaseView.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView

interface DoctorNoticeView : BaseView
