/*
 * Screen contract for the presenter; it adds nothing to BaseView.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import com.zallalio.common.res.base.mvp.BaseView

interface PlHealthEducationView : BaseView
