/*
 * Work-point recharge screen: the typed quantity goes to the presenter for a price quote, the
 * quote turns the pay button on, and the chosen channel decides which presenter payment call runs.
 * Quotes come back through showPrice, which also stores rechargePrice and rechargeDetail.
 * paySuccess sends those two values in a Bundle to the success screen and closes this one.
 * initView must bind the layout before any listener or callback uses binding.
 */
package com.fentedor.mediclientcbd.ui.wallet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zallalio.common.base.BaseSwileBackActivity
import com.zallalio.common.util.ActivityStartUtil
import com.fentedor.mediclientcbd.R
import com.fentedor.mediclientcbd.databinding.ActivityWorkPointRechargeLayoutBinding
import com.fentedor.mediclientcbd.util.ToastUtil

/**
 * 工分充值
 */
class WorkPointRechargeActivity : BaseSwileBackActivity<WorkPointRechargePresenter>(), WorkPointRechargeView {

    private lateinit var binding: ActivityWorkPointRechargeLayoutBinding

    //支付类型 0：支付宝 1：微信
    var payType = 0

    //充值价格
    var rechargePrice = "0"

    /**
     * The fixed label followed by the entered number; it is filled only when showPrice receives a
     * non-null price.
     */
    var rechargeDetail = ""

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_work_point_recharge_layout
    }

    override fun getTargetView(): Nothing? = null

    override fun initData() {
    }

    override fun initView() {
        // Binds to the first child of the content frame, which holds the layout from
        // getContentViewLayoutID, so the content view must already be set when this runs.
        binding = ActivityWorkPointRechargeLayoutBinding.bind(
            (findViewById<ViewGroup>(
                android.R.id.content
            )).getChildAt(0)
        );
        initInputNumber()
        initPayType()
        initPayBtn()
    }

    override fun initTitle() {
        titleBar.setNavTitle(R.string.work_point_recharge)
    }

    override fun createPresenter(): WorkPointRechargePresenter? {
        return WorkPointRechargePresenter(this)
    }

    override fun showLoading(msg: String?) {
        showLoadView("")
    }

    override fun hideLoading() {
        hideLoadView()
    }

    override fun showEmpty(msg: String?) {
    }

    private fun initInputNumber() {
        binding.edtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if (TextUtils.isEmpty(s.toString())) {
                        showPrice(null)
                    } else {
                        // Clearing first keeps the pay button disabled until the presenter returns
                        // a price for the new text.
                        showPrice(null)
                        mPresenter.rechargeCalculate(s.toString())
                    }
                    // Empty input uses the smaller 16sp size, and any typed number uses 24sp.
                    binding.edtNumber.setTextSize(if (TextUtils.isEmpty(s.toString())) 16f else 24f)
                }
            }
        })
    }

    private fun initPayBtn() {
        binding.btnPay.setOnClickListener {
            // Sends the raw text from the field, not rechargePrice; payType 1 selects WeChat and
            // any other value selects Alipay.
            if (payType == 1) {
                mPresenter.paymentWeChat(binding.edtNumber.getText().toString())
            } else {
                mPresenter.paymentAlipay(binding.edtNumber.getText().toString())
            }
        }

    }

    private fun initPayType() {
        binding.ivZfbCheck.setOnClickListener {
            payType = 0
            setSelectPayTypeView()
        }
        binding.ivWxCheck.setOnClickListener {
            payType = 1
            setSelectPayTypeView()
        }
    }

    /**
     * Shows the check icon on the selected channel and the normal icon on the other, so exactly
     * one channel appears chosen.
     */
    private fun setSelectPayTypeView() {
        binding.ivZfbCheck.setImageResource(if (payType == 0) R.drawable.ic_shelf_down else R.drawable.ic_pay_normal)
        binding.ivWxCheck.setImageResource(if (payType == 1) R.drawable.ic_shelf_down else R.drawable.ic_pay_normal)
    }

    override fun showPrice(price: String?) {
        binding.tvActualPrice.setRMBPrice(price)
        // An empty or null price picks the first color and disables the button; any non-empty
        // quote picks the second color and enables it.
        val color = if (TextUtils.isEmpty(price)) ContextCompat.getColor(this, R.color.color_f5a5b9)
        else ContextCompat.getColor(this, R.color.color_BE3468)
        binding.btnPay.setNormalBackgroundColor(
            color
        )
        binding.btnPay.setEnabled(!TextUtils.isEmpty(price))
        binding.btnPay.setClickable(!TextUtils.isEmpty(price))
        // A null price leaves the previously stored price and detail unchanged.
        price?.let {
            rechargePrice = it
            rechargeDetail = "工分充值 " + binding.edtNumber.getText()
        }
    }

    override fun paySuccess() {
        // These keys must match what WorkPointRechargeSuccessActivity.initData reads, because it
        // asserts that both extras are non-null.
        val bundle = Bundle()
        bundle.putString("rechargePrice", rechargePrice)
        bundle.putString("rechargeDetail", rechargeDetail)
        ActivityStartUtil.gotoActivity(this, WorkPointRechargeSuccessActivity::class.java, bundle)
        finish()
    }

    override fun payFailed() {
        ToastUtil.normal(R.string.payment_fail)
    }
}
