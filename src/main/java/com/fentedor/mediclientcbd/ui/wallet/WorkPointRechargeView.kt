/*
 * Callbacks the presenter uses to report quotes and payment results.
 */
package com.fentedor.mediclientcbd.ui.wallet

import com.zallalio.common.res.base.mvp.BaseView

/**
 * 工分充值
 */
interface WorkPointRechargeView : BaseView {

    fun showPrice(price: String?)

    fun paySuccess()

    fun payFailed()
}
