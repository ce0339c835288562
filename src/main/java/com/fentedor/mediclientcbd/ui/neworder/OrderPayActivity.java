/*
 * Shows an unpaid order and lets the user pick WeChat Pay or Alipay before committing payment.
 * initTitle reads the order id from the "abstractId" extra, and initView wires the two payment
 * rows and defaults the choice to Alipay. initData creates the presenter, which loads the order
 * and returns it through showOrderPay. Every selection updates both the instance payType and the
 * static PAY_TYPE, and the throttled pay button commits the order with the current payType.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderPayContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.OrderPayPresenter;
import com.fentedor.mediclientcbd.utils.RBIUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Description : 订单支付页
 */
@Router("orderPay")
public class OrderPayActivity extends BaseActivity implements OrderPayContract.view, View.OnClickListener {
    // 支付方式：1 微信，2 支付宝
    public static int PAY_TYPE = 0;
    // 本页选中的支付方式
    private int payType = 0;
    private OrderPayContract.presenter mPresenter;
    private TextView tvServerTitle;
    private TextView tvServerDoctor;
    private TextView tvOrderNum;
    private TextView tvPayMoney;
    private LinearLayout llAlipayPay;
    private LinearLayout llWeixinPay;
    private Button btnPay;
    private ImageView ivAlipay;
    private ImageView ivWeixin;
    private String abstractId;

    /**
     * Stays empty; it is passed as the extra parameters of each analytics point.
     */
    private Map<String, String> map = new HashMap<>();

    private String payInterruptRouter;
    private ImageView ivOrderStatus;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_pay_activity;
    }

    @Override
    protected void initTitle() {
        initWeixinApy();
    }

    /**
     * Runs from initTitle, so abstractId is set before initData passes it to getOrderData; with no
     * extras it stays null.
     */
    private void initWeixinApy() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");
        }
    }

    @Override
    protected void initView() {
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        ivOrderStatus.setVisibility(View.GONE);
        tvServerTitle = (TextView) findViewById(R.id.tvServerTitle);
        tvServerDoctor = (TextView) findViewById(R.id.tvServerDoctor);
        tvOrderNum = (TextView) findViewById(R.id.tvOrderNum);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        llAlipayPay = (LinearLayout) findViewById(R.id.llAlipayPay);
        llWeixinPay = (LinearLayout) findViewById(R.id.llWeixinPay);
        btnPay = (Button) findViewById(R.id.btnPay);
        ivAlipay = (ImageView) findViewById(R.id.ivAlipay);
        ivWeixin = (ImageView) findViewById(R.id.ivWeixin);
        llAlipayPay.setOnClickListener(this);
        llWeixinPay.setOnClickListener(this);
        // Each page keeps its own payType, and Alipay (2) is selected each time the view is built.
        payType = 2;
        PAY_TYPE = payType;
        selectImage(payType);
        repeatClick();

    }
    /**
     * throttleFirst lets the first tap through and drops further taps for 2000 ms. For example,
     * taps at 0 s, 0.5 s and 1.9 s commit once, and a tap at 2.1 s commits again. payType is read
     * at tap time, so this page's latest choice is used.
     */
    private void repeatClick() {
        RxView.clicks(btnPay)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PAY_TYPE = payType;
                        mPresenter.commitOrder(abstractId, payType);
                    }
                });
    }
    @Override
    protected void initData() {
        // Relies on initTitle having already read abstractId, since the presenter loads the order
        // with it straight away.
        mPresenter = new OrderPayPresenter(this, this, dataManager);
        mPresenter.start();
        mPresenter.getOrderData(abstractId);
    }

    @Override
    public void navLeftOnclick(View v) {
        // Closes the page directly without cancelling the order.
        super.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // A tap on submit cancels this order through the presenter.
            case R.id.submit:
                mPresenter.cancelOrder(abstractId);
                break;
            case R.id.llAlipayPay:
                // Each choice records an analytics point, then updates payType, the static
                // PAY_TYPE and the check icons together, so they stay in step.
                RBIUtils.rBIpoint(OrderPayActivity.this, "clk_c_order_pay_alipay",map);
                payType = 2;
                PAY_TYPE = payType;
                selectImage(payType);
                break;
            case R.id.llWeixinPay:
                RBIUtils.rBIpoint(OrderPayActivity.this, "clk_c_order_pay_wepay",map);
                payType = 1;
                PAY_TYPE = payType;
                selectImage(payType);
                break;
        }
    }

    private void selectImage(int type) {
        // Both icons are reset first, so exactly one is checked for type 1 or 2, and any other
        // value, such as 0, leaves neither checked.
        ivWeixin.setImageResource(R.drawable.ic_no_pay);
        ivAlipay.setImageResource(R.drawable.ic_no_pay);
        switch (type) {
            case 1:
                ivWeixin.setImageResource(R.drawable.ic_sel_pay);
                break;
            case 2:
                ivAlipay.setImageResource(R.drawable.ic_sel_pay);
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showOrderPay(CommitOrderBean payShowData) {
        payInterruptRouter = payShowData.getPrevStepRoute();
        titleBar.setNavTitle(payShowData.getTitle());
        tvServerTitle.setText(payShowData.getTitle());
        // When a doctor title exists, it is appended directly after the name with no separator.
        if (!StringUtil.isEmpty(payShowData.getDoctorTitle())) {
            tvServerDoctor.setText(payShowData.getDoctorName() + payShowData.getDoctorTitle());
        } else {
            tvServerDoctor.setText(payShowData.getDoctorName());
        }
        tvOrderNum.setText(payShowData.getAbstractId());
        // The total appears after a bold dark label, with the price string shown as returned.
        tvPayMoney.setText(Html.fromHtml("<b><font color='#4A4A4A'>合计：</b>" + payShowData.getAllPrice()));
        // The status image appears only when a status URL is present, with a default image while
        // it loads.
        if (!StringUtil.isEmpty(payShowData.getStatusUrl())){
            ImageLoaderHelper.displayImage(payShowData.getStatusUrl(), ivOrderStatus, R.drawable.default_image);
            ivOrderStatus.setVisibility(View.VISIBLE);
        }else {
            ivOrderStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter is created in initData, so this callback has nothing to do.
     */
    @Override
    public void setPresenter(OrderPayContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // A non-empty message is shown in the loading view; otherwise the default loading view is
        // used.
        if (!StringUtil.isEmpty(msg)) {
            showLoadView(msg);
        } else {
            showLoadView();
        }
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }
}
