/*
 * Presenter for the insurance info screen; it adds nothing beyond what BasePresenter already
 * provides.
 */
package com.fentedor.mediclientcbd.ui.health_archives

import android.content.Context
import com.zallalio.common.res.base.mvp.BasePresenter

class InsuranceInfoPresenter(context: Context) : BasePresenter<IInsuranceInfoView>(context)
