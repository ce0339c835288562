/*
 * Reuses the parent order-detail screen for an order whose payment was interrupted, and adds a
 * total line, a pay button and a cancel action. initData asks the inherited presenter for the
 * unpaid order's details, and the overridden showOrderMoreDetail lets the parent fill the shared
 * views before setting the total. A throttled pay click opens OrderPayActivity with the inherited
 * orderId. The activity is registered on RxBus from initView until onDestroy, and an event on tag
 * "1020" whose finish flag is set closes it.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.bean.event.ClosePayInterruptEvent;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

@Router("proPayInterrupt")
public class ProPayInterruptOrderActivity extends OrderMoreDetailActivity {

    private LinearLayout llPayMoney;
    private TextView tvPayMoney;
    private Button btnPay;
    @Override
    protected int getContentViewLayoutID() {
        // Uses the parent's layout, which must also contain the llPayMoney, tvPayMoney and btnPay
        // views looked up below.
        return super.getContentViewLayoutID();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.order_confirm);
        titleBar.setNavRightText(R.string.cancel_order, R.id.submit, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so bus events reach this instance only
        // while it is alive.
        RxBus.getDefault().register(this);
        llPayMoney = (LinearLayout) findViewById(R.id.llPayMoney);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        btnPay = (Button) findViewById(R.id.btnPay);
        btnPay.setOnClickListener(this);
        llPayMoney.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The result is delivered to showOrderMoreDetail.
        mPresenter.getNoPayOrderDetail(orderId);
        repeatClick();
    }

    // 防止重复点击支付按钮
    private void repeatClick() {
        // The first click in any 2000 ms window opens payment; unlike the confirm screen, there is
        // no check for a blocking message.
        RxView.clicks(btnPay).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundle bundle = new Bundle();
                bundle.putString("abstractId", orderId);
                gotoActivity(OrderPayActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit:
                // Cancels straight away with the inherited order id, with no check for an
                // operation message.
                mPresenter.cancelOrder(orderId);
                break;
        }
    }


    /**
     * Receives close requests posted under tag "1020"; an event that is null or has its finish
     * flag unset is ignored.
     */
    @Subscribe(tags = {@Tag(value = "1020")})
    public void onEvent(ClosePayInterruptEvent event) {
        if (event != null && event.isFinish()) {
            finish();
        }
    }

    @Override
    public void showOrderMoreDetail(PaySucOrderDetailBean detailBean) {
        // The parent fills the shared details first, then the total uses payAmount; for example,
        // 80 shows as "合计：80元".
        super.showOrderMoreDetail(detailBean);
        tvPayMoney.setText(Html.fromHtml("<b>" + "<font color='" + "#4A4A4A" + "'" + ">合计：</b>" + detailBean.getPayAmount() + "元"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

}
