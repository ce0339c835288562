/*
 * Confirms an order before payment. initData reads the "abstractId" extra and the presenter loads
 * the order into showProInfo, which fills the patient name, ID card, address, total price, voucher
 * hint and insurance options. Each price recalculation goes through updateOrderInfo, which sends
 * the selected insurance IDs and the current voucherId; it runs on first load, on every insurance
 * checkbox callback and when a voucher is returned. The presenter replies through
 * showUpdateOrderPrice. The pay button is throttled, and commitOrder sends the form fields
 * together with the same insurance and voucher selection.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.adapter.PayBuyInsuranceAdapter;
import com.fentedor.mediclientcbd.bean.InsuranceBean;
import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.ProAffirmInfoContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.ProAffirmInfoPresenter;
import com.fentedor.mediclientcbd.ui.person_centre.voucher.VoucherActivity;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.widget.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 订单信息确认页面
 */
public class ProAffirmInfoActivity extends BaseSwileBackActivity implements ProAffirmInfoContract.view, View.OnClickListener,PayBuyInsuranceAdapter.ChBoxCallBack {

    private ProAffirmInfoPresenter infoPresenter;
    private String orderId;                                                                                    // 订单号
    private ImageView ivOrderStatus;                        // 订单状态
    private EditText etUserName;                         // 出诊人姓名
    private View viewInsurance;
    private LinearLayout llServiceName;
    private View viewService;
    private EditText etServiceAddress;
    private NoScrollListView insuranceList;
    private LinearLayout llVoucher;
    private TextView tvUseVoucher;
    private EditText edtIdCard;
    private TextView serviceTotalPrice;
    private TextView tvPayMoney;
    private Button btnPay;
    private int voucherId;                             // 优惠券ID，不使用传0
    /**
     * On first load it receives the order's InsuranceBean objects; getInsuranceStr reads their
     * isSelect flags to build mInsuranceId.
     */
    private ArrayList<InsuranceBean> mInsuranceList = new ArrayList<>();
    private PayBuyInsuranceAdapter insuranceAdapter;
    /**
     * Rebuilt from mInsuranceList before every price request and every submit.
     */
    private List<String> mInsuranceId = new ArrayList<>();

    /**
     * Kept so showUpdateOrderPrice can choose the voucher text from isHasCoupon.
     */
    private ProOrderBean mOrderBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pro_affirm_info_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("订单确认");
    }

    @Override
    protected void initView() {
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        etUserName = (EditText) findViewById(R.id.etUserName);
        viewInsurance = findViewById(R.id.viewInsurance);
        llServiceName = (LinearLayout) findViewById(R.id.llServiceName);
        viewService = findViewById(R.id.viewService);
        etServiceAddress = (EditText) findViewById(R.id.etServerAddress);
        insuranceList = (NoScrollListView) findViewById(R.id.insuranceList);
        llVoucher = (LinearLayout) findViewById(R.id.llVoucher);
        tvUseVoucher = (TextView) findViewById(R.id.tvUseVoucher);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        btnPay = (Button) findViewById(R.id.btnPay);
        edtIdCard = (EditText) findViewById(R.id.edtIdCard);
        serviceTotalPrice = (TextView)findViewById(R.id.serviceTotalPrice);

        llVoucher.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        repeatClick();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            orderId = bundle.getString("abstractId");
        }
        initPresenter();
        insuranceAdapter = new PayBuyInsuranceAdapter(this, mInsuranceList);
        insuranceAdapter.setChBoxCallBack(this);
        insuranceList.setAdapter(insuranceAdapter);
    }

    private void initPresenter() {
        infoPresenter = new ProAffirmInfoPresenter(this, this, dataManager);
        infoPresenter.start();
        infoPresenter.getProOrderInfo(orderId);
    }

    private void repeatClick(){
        // throttleFirst lets through the first tap in each 2000 ms window and drops the rest; for
        // example, taps at 0 s and 1.5 s submit once, and a tap at 2.1 s submits again.
        RxView.clicks(btnPay).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                commitOrder();
            }
        });
    }

    private void commitOrder(){
        // Refreshes the selected insurance IDs from the current checkbox state so the submit
        // matches what is on screen.
        getInsuranceStr();
        String serviceName = etUserName.getText().toString().trim();
        String serviceAddress = etServiceAddress.getText().toString().trim();
        String idCardStr = edtIdCard.getText().toString().trim();

        // The voucherId is sent as text, so "0" is sent when no voucher was chosen.
        infoPresenter.commitOrder(orderId,serviceName,serviceAddress,idCardStr, StringUtils.listToString(mInsuranceId),""+voucherId);
    }

    private void getInsuranceStr(){
        // Collects the ids of the selected entries as strings; for example, three entries with
        // only the second selected and id 7 give ["7"].
        if (mInsuranceList.size() != 0){
            mInsuranceId.clear();
            for (int i = 0;i<mInsuranceList.size();i++){
                if (mInsuranceList.get(i).isSelect()){
                    mInsuranceId.add(""+mInsuranceList.get(i).getId());
                }
            }
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showProInfo(ProOrderBean orderBean) {
        mOrderBean = orderBean;
        updateUi(orderBean);
        showInsurance(orderBean);
    }

    private void updateUi(ProOrderBean orderBean) {
        ImageLoaderHelper.displayImage(orderBean.getOrderProcessUrl(), ivOrderStatus, R.drawable.default_image);
        showInsurance(orderBean);
        // Before the first price reply, the voucher row only says whether a usable voucher exists.
        if (orderBean.isHasCoupon()) {
            tvUseVoucher.setText(getResources().getString(R.string.have_usable_voucher));
        } else {
            tvUseVoucher.setText(getResources().getString(R.string.no_voucher));
        }

        if (!StringUtil.isEmpty(orderBean.getPatientName())) etUserName.setText(orderBean.getPatientName());

        // When the ID card is known, the field is locked and recoloured; otherwise it stays
        // editable for the user to fill in.
        if (!StringUtil.isEmpty(orderBean.getIdCard())){//有默认值不让修改
            edtIdCard.setText(orderBean.getIdCard());
            edtIdCard.setEnabled(false);
            edtIdCard.setTextColor(getResources().getColor(R.color.color_4A4A4A));
        }else {
            edtIdCard.setEnabled(true);
        }

        etServiceAddress.setText(orderBean.getHomeAddress());
        // The initial total equals the service amount; showUpdateOrderPrice later replaces it with
        // the price the presenter returns.
        serviceTotalPrice.setText(orderBean.getServiceAmount().getAmount() + "元");
        tvPayMoney.setText(Html.fromHtml("<b><font color='#4A4A4A'>合计：</b>" + orderBean.getServiceAmount().getAmount() + "元"));
    }

    private void showInsurance(ProOrderBean orderBean){
        // The list and its divider are made visible only when insurance options exist; otherwise
        // they keep the visibility set in the layout.
        if (orderBean.getInsuranceList() != null && orderBean.getInsuranceList().size() > 0){
            insuranceList.setVisibility(View.VISIBLE);
            viewInsurance.setVisibility(View.VISIBLE);
        }
        insuranceAdapter.replaceAll(orderBean.getInsuranceList());
        // showProInfo reaches this method twice (directly and through updateUi), so this flag
        // makes the copy into mInsuranceList and the first price request happen only once per
        // activity.
        if (isFirst){
            isFirst = false;
            if (orderBean.getInsuranceList() != null) {
                mInsuranceList.addAll(orderBean.getInsuranceList());
            }
            updateOrderInfo();
        }
    }

    /**
     * Set to false after the first showInsurance call and never reset.
     */
    private boolean isFirst = true;
    @Override
    public void showUpdateOrderPrice(String price,String couponPrice) {
        tvPayMoney.setText(Html.fromHtml("<b><font color='#4A4A4A'>合计：</b>" + price));
        if (mOrderBean != null){
            // There are three cases. With a coupon available and a coupon price returned, the
            // price is shown. With no coupon at all, the no-voucher text is shown. With a coupon
            // available but no price, the usable-voucher text is shown.
            if(mOrderBean.isHasCoupon()&&!StringUtil.isEmpty(couponPrice)){
                tvUseVoucher.setText(couponPrice);
            }else if (!mOrderBean.isHasCoupon()){
                tvUseVoucher.setText(getResources().getString(R.string.no_voucher));
            }else{
                tvUseVoucher.setText(getResources().getString(R.string.have_usable_voucher));
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.llVoucher:
                Bundle bundle = new Bundle();
                // Passes the current voucherId so the voucher screen knows the selection, and uses
                // request code 10, which onActivityResult matches.
                bundle.putInt("couponIds", voucherId);
                bundle.putBoolean("isWatching", true);
                bundle.putString("abstractId",orderId);
                gotoActivityReSult(VoucherActivity.class, bundle, 10);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result with data is handled, and super.onActivityResult is called only
        // in that case.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 10:
                    // A result without the extra resets the voucher to 0 (no voucher) before the
                    // price is recalculated.
                    voucherId = data.getIntExtra("couponIds", 0);
                    updateOrderInfo();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPresenter(ProAffirmInfoContract.presenter presenter) {

    }

    @Override
    public void click(String insuranceStr) {
        updateOrderInfo();
    }

    /**
     * Reads the selection and asks the presenter for a new price, which arrives in
     * showUpdateOrderPrice.
     */
    private void updateOrderInfo(){
        getInsuranceStr();
        infoPresenter.getOrderPrice(orderId,""+voucherId, StringUtils.listToString(mInsuranceId));
    }

    @Override
    public void showLoading(String msg) {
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
}
