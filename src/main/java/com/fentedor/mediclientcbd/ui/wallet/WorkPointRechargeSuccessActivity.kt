/*
 * Success screen shown after a recharge: it displays the amount and detail passed in by
 * WorkPointRechargeActivity. Its finish button broadcasts a refresh event over RxBus before
 * closing.
 */
package com.fentedor.mediclientcbd.ui.wallet

import android.view.ViewGroup
import com.zallalio.common.res.statusbar.StatusBarUtil
import com.zallalio.common.rxbus.RxBus
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.data.event.RefreshEvent
import com.fentedor.mediclientcbd.databinding.ActivityWorkPointRechargeSuccessLayoutBinding
import com.fentedor.mediclientcbd.ui.form.base.BaseSimpleSwipeActivity

/**
 * 工分充值成功
 */
class WorkPointRechargeSuccessActivity : BaseSimpleSwipeActivity() {

    private lateinit var binding: ActivityWorkPointRechargeSuccessLayoutBinding

    var rechargePrice = "0"

    var rechargeDetail = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_work_point_recharge_success_layout
    }

    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun initTitle() {
    }

    /**
     * Both extras must be present, or the !! throws; binding must already have been set by
     * initView.
     */
    override fun initData() {
        rechargePrice = intent.getStringExtra("rechargePrice")!!
        rechargeDetail = intent.getStringExtra("rechargeDetail")!!
        // The price is shown with a ¥ prefix, so "98.00" becomes ¥98.00.
        binding.tvPrice.text = "¥$rechargePrice"
        binding.tvRechargeDetail.text = rechargeDetail
    }

    override fun initView() {
        binding = ActivityWorkPointRechargeSuccessLayoutBinding.bind(
            (findViewById<ViewGroup>(
                android.R.id.content
            )).getChildAt(0)
        );
        StatusBarUtil.setStatusDrakModeColor(this, R.color.color_white)
        binding.btnFinish.setOnClickListener {
            // Subscribers registered for this tag receive RefreshEvent(true) before the screen
            // closes.
            RxBus.getDefault().post("wallet_withdraw_success", RefreshEvent(true))
            finish()
        }
    }

    override fun getTargetView(): Nothing? = null
}
