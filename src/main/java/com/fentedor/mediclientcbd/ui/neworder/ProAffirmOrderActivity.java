/*
 * Shows the details of a pending professional-service order and lets the user go on to confirm
 * payment or cancel it. initData reads the order id from the "abstractId" extra, builds the
 * presenter with this activity as its view, and asks it to load the order; the result comes back
 * through showProOrderInfor, which fills every section of the screen. The order's blocking message
 * is kept in hintOperateMsg, and while it is non-empty both pay and cancel show it as a toast
 * instead of acting. Pay opens ProAffirmInfoActivity for a result, and a RESULT_OK reply to
 * FINISH_RESULT_CODE closes this screen as well.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.adapter.OrderVoiceListAdapter;
import com.fentedor.mediclientcbd.adapter.ServiceEnsureAdapter;
import com.fentedor.mediclientcbd.adapter.ServiceItemAdapter;
import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.ProAffirmOrderContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.ProAffirmOrderPresenter;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CustomListView;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 确认下单界面
 */
@Router("proAffirmOrder")
public class ProAffirmOrderActivity extends BaseSwileBackActivity implements
        ProAffirmOrderContract.view, View.OnClickListener {

    /**
     * Request code passed to gotoActivityReSult for the confirm screen; onActivityResult matches
     * on it to close this screen once that screen returns RESULT_OK.
     */
    public static final int FINISH_RESULT_CODE = 0x08;
    private String orderId;
    private ServiceItemAdapter itemAdapter;
    /**
     * Message from the loaded order saying why it cannot be acted on; empty until the order loads
     * or when actions are allowed, and while non-empty it blocks both pay and cancel.
     */
    private String hintOperateMsg;
    /**
     * Route opened when the doctor name is tapped; taps do nothing while it is empty.
     */
    private String doctorDetailRoute;
    private String doctorId;
    private ImageView ivOrderStatus;
    private TextView tvServerName;
    private LinearLayout llServiceDoctor;
    private TextView tvServerDoctor;
    private TextView tvPhone;
    private TextView tvServerTime;
    private TextView tvServerMoney;
    private NoScrollGridView gvServiceItem;
    private CustomListView lvServiceInsurance;
    private LinearLayout llDescribe;
    private TextView tvServiceInfo;
    private NoScrollGridView gvVoice;
    private TextView tvPayMoney;
    private View lineServiceItem;
    private Button btnPay;
    private ProAffirmOrderContract.presenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pro_order_affirm_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("订单详情");
        // The right-hand title text carries id R.id.submit, so onClick handles it as the
        // cancel-order action.
        titleBar.setNavRightText(R.string.cancel_order,R.id.submit,this);
    }

    @Override
    protected void initView() {
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        tvServerName = (TextView) findViewById(R.id.tvServerName);
        llServiceDoctor = (LinearLayout) findViewById(R.id.llServiceDoctor);
        tvServerDoctor = (TextView) findViewById(R.id.tvServerDoctor);
        tvServerDoctor.setOnClickListener(this);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvServerTime = (TextView) findViewById(R.id.tvServerTime);
        tvServerMoney = (TextView) findViewById(R.id.tvServerMoney);
        gvServiceItem = (NoScrollGridView) findViewById(R.id.gvServiceItem);
        lvServiceInsurance = (CustomListView) findViewById(R.id.lvServiceInsurance);
        llDescribe = (LinearLayout) findViewById(R.id.llDescribe);
        tvServiceInfo = (TextView) findViewById(R.id.tvServiceInfo);
        gvVoice = (NoScrollGridView) findViewById(R.id.gvVoice);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        lineServiceItem = (View) findViewById(R.id.lineServiceItem);
        btnPay= (Button) findViewById(R.id.btnPay);
    }

    @Override
    protected void initData() {
        // Pay button clicks go through the throttled stream set up here, not through an
        // OnClickListener.
        repeatClick();
        // orderId stays null when the intent carries no extras, and it is passed on to the
        // presenter as it is.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("abstractId");
        }
        // The activity serves as both context and view; start runs before the load request, whose
        // result arrives in showProOrderInfor.
        mPresenter = new ProAffirmOrderPresenter(this, this);
        mPresenter.start();
        mPresenter.getProOrderInfor(orderId);
    }
    // 防止重复点击支付按钮
    private void repeatClick() {
        // throttleFirst passes the first click and drops any others within 2000 ms, so taps at 0
        // ms, 500 ms and 2100 ms lead to two navigations, at 0 and 2100.
        RxView.clicks(btnPay).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (StringUtil.isEmpty(hintOperateMsg)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("abstractId", orderId);
                    // Started for a result so that the RESULT_OK it returns can also finish this
                    // screen.
                    gotoActivityReSult(ProAffirmInfoActivity.class, bundle, FINISH_RESULT_CODE);
                } else {
                    ToastUtil.showMessage(hintOperateMsg);
                }
            }
        });

    }
    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit:
                // Same gate as the pay button: the cancel request goes to the presenter only when
                // the order has no blocking message.
                if (StringUtil.isEmpty(hintOperateMsg)) {
                    mPresenter.cancelOrder(orderId);
                } else {
                    ToastUtil.showMessage(hintOperateMsg);
                }
                break;
            case R.id.tvServerDoctor:
                if (!StringUtil.isEmpty(doctorDetailRoute)) {
                    Routers.open(this, doctorDetailRoute);
                }
                break;
        }
    }

    @Override
    public void showProOrderInfor(ProOrderBean orderBean) {
        updateUi(orderBean);
    }

    private void updateUi(ProOrderBean orderBean) {
        // These values are stored in fields because the click handlers read them later.
        hintOperateMsg = orderBean.getCannotOperateMsg();
        doctorDetailRoute = orderBean.getDoctorDetailRoute();
        doctorId = orderBean.getPartyBId();
        ImageLoaderHelper.displayImage(orderBean.getOrderProcessUrl(), ivOrderStatus, R.drawable.default_image);
        // The service grid and its divider are made visible only when the order has at least one
        // service item.
        if (orderBean.getServiceDetail() != null && orderBean.getServiceDetail().size() > 0) {
            gvServiceItem.setVisibility(View.VISIBLE);
            lineServiceItem.setVisibility(View.VISIBLE);
            itemAdapter = new ServiceItemAdapter(this, orderBean.getServiceDetail(), R.color.color_B4_4A4A4A);
            gvServiceItem.setAdapter(itemAdapter);
        }
        if (orderBean.getInsuranceList() != null && orderBean.getInsuranceList().size() > 0) {
            lvServiceInsurance.setVisibility(View.VISIBLE);
            ServiceEnsureAdapter ensureAdapter = new ServiceEnsureAdapter(ProAffirmOrderActivity.this, orderBean.getInsuranceList());
            lvServiceInsurance.setAdapter(ensureAdapter);
        }
        tvServerName.setText(orderBean.getServiceName());
        tvServerDoctor.setText(orderBean.getServiceDoctor());
        tvPhone.setText(orderBean.getPatientPhone());
        tvServerTime.setText(orderBean.getServiceTime());
        // getServiceAmount is used without a null check, so the bean must carry an amount.
        tvServerMoney.setText(orderBean.getServiceAmount().getAmount() + "元");
        // The total line shows "合计：" in bold dark grey through Html.fromHtml, followed by the
        // amount and 元; for example, an amount of 120 shows as "合计：120元".
        tvPayMoney.setText(Html.fromHtml("<b>" + "<font color='" + "#4A4A4A" + "'" + ">合计：</b>" +
                orderBean.getServiceAmount().getAmount() +
                "元"));
        showDescription(orderBean);
    }

    private void showDescription(ProOrderBean orderBean) {
        // There are three cases. With no text and no voice clips the block is hidden. With text,
        // the text is shown and the voice grid is hidden even if clips exist. With clips only,
        // they fill the voice grid.
        if (orderBean.getDescription() == null && (orderBean.getDescVoiceList() == null || orderBean.getDescVoiceList().size() <= 0)) {
            llDescribe.setVisibility(View.GONE);
        } else {
            if (orderBean.getDescription() != null) {
                llDescribe.setVisibility(View.VISIBLE);
                tvServiceInfo.setText(orderBean.getDescription());
                gvVoice.setVisibility(View.GONE);
            } else {
                if (orderBean.getDescVoiceList() != null && orderBean.getDescVoiceList().size() > 0) {
                    llDescribe.setVisibility(View.VISIBLE);
                    tvServiceInfo.setVisibility(View.VISIBLE);
                    // The shared list is cleared and refilled in place so that repeated loads do
                    // not pile up clips, and a fresh adapter is built over it each time.
                    mVoiceList.clear();
                    mVoiceList.addAll(orderBean.getDescVoiceList());
                    mVoiceListAdapter = new OrderVoiceListAdapter(this, mVoiceList);
                    gvVoice.setAdapter(mVoiceListAdapter);
                }
            }
        }
    }

    /**
     * Adapter for the voice clips and the list it reads from; the list is kept and reused across
     * refreshes.
     */
    protected OrderVoiceListAdapter mVoiceListAdapter;
    protected List<String> mVoiceList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; a result for FINISH_RESULT_CODE means the confirm
        // screen finished, so this screen closes too.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FINISH_RESULT_CODE:
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPresenter(ProAffirmOrderContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is not used; a generic loading dialog is shown.
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
