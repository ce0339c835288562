/*
 * Phone-call screen for an order: shows a person's portrait and name, plus the number that will
 * receive the call, and starts the call through the presenter. The presenter reads the launch
 * intent in initData and answers through showPersonInfo and showReceivePhone, which fill the views
 * and store the number. Tapping replace opens ModifyReceivePhoneActivity for a result with the
 * current number, and that result is passed back to the presenter. The activity is registered on
 * the RxBus in initView and unregistered in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.order.contract.OrderCallPhoneContract;
import com.fentedor.mediclientcbd.ui.order.presenter.OrderCallPhonePresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class OrderCallPhoneActivity extends BaseCompatActivity<OrderCallPhoneContract.presenter> implements OrderCallPhoneContract.view{
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_replace)
    TextView tvReplace;
    @BindView(R.id.btn_call)
    IconButton btnCall;
    @BindView(R.id.tv_receive)
    TextView tvReceive;

    /**
     * Holds the last number passed to showReceivePhone; it stays null until the presenter calls
     * that method, and then the replace screen receives a null "phone" extra.
     */
    private String phone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_call_phone;
    }

    @Override
    protected OrderCallPhoneContract.presenter createPresenter() {
        return new OrderCallPhonePresenter(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavBackground(R.color.color_272A3D);
        titleBar.setNavTitle(R.string.free_phone);
    }

    @Override
    protected void initData() {
        // The presenter parses the extras and is expected to report back through the view methods
        // below, so no view data is set directly here.
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister call in onDestroy, so the bus holds the
        // activity only while it lives.
        RxBus.getDefault().register(this);
        tvReplace.setOnClickListener(this);
        btnCall.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the replace screen, sent with request code 1, arrives here, and the
        // presenter decides what to do with it.
        mPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.tv_replace){
            Bundle bundle = new Bundle();
            bundle.putString("phone",phone);
            // Request code 1 identifies the replace-number flow when its result comes back through
            // onActivityResult.
            gotoActivityReSult(ModifyReceivePhoneActivity.class,bundle,1);
        }else if(id == R.id.btn_call){
            mPresenter.sendCall();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_272A3D);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);

    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showPersonInfo(String url, String name) {
        ImageLoader.getInstance().loadImage(this,url, ivPortrait,R.drawable.ic_default_portrait);
        tvUsername.setText(name);
    }

    @Override
    public void showReceivePhone(String phone) {
        this.phone = phone;
        // The receive_phone resource is a format string whose single argument is the number.
        tvReceive.setText(String.format(CommonUtil.getString(R.string.receive_phone),phone));
    }

    @Override
    public IconButton getCallButton() {
        // Gives the presenter direct access to the call button widget.
        return btnCall;
    }

    @Override
    public void showEmpty(String message) {

    }
}
