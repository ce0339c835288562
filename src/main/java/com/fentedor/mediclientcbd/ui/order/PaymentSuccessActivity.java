/*
 * Payment confirmation screen with no presenter that shows the order number, creation time and
 * payment time through formatted string resources. Of its two buttons, only the home button gets a
 * click listener.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class PaymentSuccessActivity extends BaseCompatActivity {
    @BindView(R.id.btn_home)
    StateButton mBtnHome;
    @BindView(R.id.btn_order)
    StateButton mBtnOrder;
    @BindView(R.id.tv_orderNo)
    TextView mTvOrderNo;
    @BindView(R.id.tv_creteTime)
    TextView mTvCreteTime;
    @BindView(R.id.tv_payTime)
    TextView mTvPayTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_success;
    }

    @Override
    protected IPresenter createPresenter() {
        // With a null presenter, nothing in this screen can call mPresenter.
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.payment_success);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mBtnHome.setOnClickListener(this);

        // Each of these three resources is a format string that takes a single argument, filled in
        // here.
        mTvOrderNo.setText(String.format(CommonUtil.getString(R.string.order_number), "12312312312"));
        mTvCreteTime.setText(String.format(CommonUtil.getString(R.string.create_time), "2017-09-07 12:00:00"));
        mTvPayTime.setText(String.format(CommonUtil.getString(R.string.pay_time), "2017-09-07 12:00:00"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String message) {

    }
}
