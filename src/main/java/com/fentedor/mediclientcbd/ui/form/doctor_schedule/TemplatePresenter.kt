/*
 * Presenter for TemplateView that only passes its Context to BasePresenter.
 */
package com.fentedor.mediclientcbd.ui.form.doctor_schedule

import android.content.Context
import com.zallalio.common.res.base.mvp.BasePresenter

class TemplatePresenter(context: Context) : BasePresenter<TemplateView>(context) {

}
