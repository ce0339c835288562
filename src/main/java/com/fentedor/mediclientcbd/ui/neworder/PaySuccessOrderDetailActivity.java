/*
 * Shows the details of a paid order. initData reads the "abstractId" extra and asks the presenter
 * for that order, and the presenter answers through showPaySuccessOrderDetail, which fills the
 * header, patient, service, disease, insurance and payment sections in turn. The disease image
 * URLs go into diseaseImgList, which the full-screen popup pager reads, and into casesAdapter,
 * which backs the thumbnail grid. Tapping a thumbnail opens the popup at that index, and tapping
 * the image or pressing back closes it. The title-bar text, the doctor row and the
 * customer-service label all go through one onClick switch, which uses the URL and route saved
 * from the last loaded order.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DynamicCasesAdapter;
import com.fentedor.mediclientcbd.adapter.DynamicCasesImageAdapter;
import com.fentedor.mediclientcbd.adapter.InsuranceAdapter;
import com.fentedor.mediclientcbd.adapter.ServiceItemAdapter;
import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.bean.ServiceItemsBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.PaySuccessOrderDetailContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.PaySuccessOrderDetailPresenter;
import com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity;
import com.fentedor.mediclientcbd.widget.view.CustomListView;
import com.fentedor.mediclientcbd.widget.view.CustomViewPager;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;

import common.marypopup.MaryPopup;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 支付成功订单详情（已支付）
 */
@Router("paySuccessOrderDetail")
public class PaySuccessOrderDetailActivity extends BaseSwileBackActivity implements PaySuccessOrderDetailContract.view, DynamicCasesImageAdapter.onImageClickListener,View.OnClickListener {

    private ImageView ivOrderStatus;
    private CircleImageView ivUser;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvUserAddress;
    private LinearLayout llDescribe;
    private TextView tvDescribe;
    private NoScrollGridView gvDescribe;
    private NoScrollGridView gvServiceItem;
    private TextView tvServiceName;
    private TextView tvServicePrice;
    private TextView tvServiceDoctor;
    private LinearLayout llServiceDoctor;
    private TextView tvServiceTime;
    private TextView tvIdCard;
    private CustomListView lvInsurance;

    private TextView tvPaymentServicePrice;
    private TextView tvInsurancePrice;
    private TextView tvCoupon;
    private TextView tvActualPrice;
    private TextView tvCustomerService;
    private TextView tvRealityPayPrice;

    private View lineServiceItem;

    /**
     * Backs the disease thumbnail grid and receives the same URLs as diseaseImgList, so a grid
     * position also indexes diseaseImgList.
     */
    private DynamicCasesAdapter casesAdapter;
    private PaySuccessOrderDetailPresenter mPresenter;
    private String orderId;
    private String serviceInforUrl;//服务介绍
    private String doctorId;//服务医生ID
    private String doctorDetailRoute;//服务医生跳转地址

    private InsuranceAdapter insuranceAdapter;
    /**
     * Shared between showDisease, which fills it, and initOnClickImage, which builds each preview
     * pager over it; it must keep the same order as the grid for tapped positions to match.
     */
    private ArrayList<String> diseaseImgList = new ArrayList<>();
    private ServiceItemAdapter getServiceAdapter;

    /**
     * Built once in initView by initPopup; initOnClickImage, onImageClick and onBackPressed use it
     * without a null check, so it has to exist before any tap or back press.
     */
    private MaryPopup popup;
    private DynamicCasesImageAdapter chatImagePreViewAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.no_accept_order_details_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.order_details);
    }

    @Override
    protected void initView() {
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        ivUser = (CircleImageView) findViewById(R.id.ivUser);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);
        tvUserAddress = (TextView) findViewById(R.id.tvUserAddress);
        llDescribe = (LinearLayout) findViewById(R.id.llDescribe);
        tvDescribe = (TextView) findViewById(R.id.tvDescribe);
        gvDescribe = (NoScrollGridView) findViewById(R.id.gvDescribe);
        gvServiceItem = (NoScrollGridView) findViewById(R.id.gvServiceItem);
        tvServiceName = (TextView) findViewById(R.id.tvServiceName);
        tvServicePrice = (TextView) findViewById(R.id.tvServicePrice);
        llServiceDoctor = (LinearLayout) findViewById(R.id.llServiceDoctor);
        tvServiceDoctor = (TextView) findViewById(R.id.tvServiceDoctor);
        tvServiceDoctor.setOnClickListener(this);
        tvServiceTime = (TextView) findViewById(R.id.tvServiceTime);
        tvIdCard = (TextView) findViewById(R.id.tvIdCard);
        lvInsurance = (CustomListView) findViewById(R.id.lvServiceInsurance);
        tvPaymentServicePrice = (TextView) findViewById(R.id.tvPaymentServicePrice);
        tvInsurancePrice = (TextView) findViewById(R.id.tvInsurancePrice);
        tvCoupon = (TextView) findViewById(R.id.tvCoupon);
        tvActualPrice = (TextView) findViewById(R.id.tvActualPrice);
        tvCustomerService = (TextView) findViewById(R.id.tvCustomerService);
        tvCustomerService.setOnClickListener(this);
        tvRealityPayPrice = (TextView) findViewById(R.id.tvRealityPayPrice);
        lineServiceItem = findViewById(R.id.lineServiceItem);
        llServiceDoctor.setOnClickListener(this);
        initPopup();
    }

    @Override
    protected void initData() {
        // If the intent has no extras, orderId stays null and is still passed to the presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            orderId = bundle.getString("abstractId");
        }
        casesAdapter = new DynamicCasesAdapter(this, dataManager);
        gvDescribe.setAdapter(casesAdapter);
        mPresenter = new PaySuccessOrderDetailPresenter(this, this);
        mPresenter.start();
        mPresenter.getPaySuccessOrderDetail(orderId);

        // The grid position is passed on so the preview opens on the image that was tapped.
        gvDescribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                initOnClickImage(view, position);
            }
        });

    }

    private void initPopup(){
        popup = MaryPopup.with(this)
                .cancellable(true)
                .center(true)
                .inlineMove(false)
                .shadow(false)
                .scaleDownCloseOnDrag(true)
                .openDuration(200)
                .closeDuration(300)
                .blackOverlayColor(Color.parseColor("#33000000"))
                .backgroundColor(Color.parseColor("#000000"));
    }

    private void initOnClickImage(View view, int position){
        // A new pager layout and a new adapter are made on every tap, so the preview always
        // reflects the current diseaseImgList.
        View viewGroup = LayoutInflater.from(this).inflate(R.layout.popup_image, null, false);
        CustomViewPager ivViewPager = (CustomViewPager) viewGroup.findViewById(R.id.ivViewPager);
        // The popup is shown with the freshly inflated pager as its content and the tapped
        // thumbnail as its anchor.
        popup.content(viewGroup).from(view).show();
        chatImagePreViewAdapter = new DynamicCasesImageAdapter(this, diseaseImgList);
        ivViewPager.setAdapter(chatImagePreViewAdapter);
        // Jumps straight to the tapped image; for example, tapping the third thumbnail (position
        // 2) opens on diseaseImgList.get(2).
        ivViewPager.setCurrentItem(position, true);
        // Tapping an image in the pager calls onImageClick, which closes the popup.
        chatImagePreViewAdapter.setOnImageClickListener(this);
        chatImagePreViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showPaySuccessOrderDetail(PaySucOrderDetailBean paySucOrderDetailBean) {

        // These three values are kept for onClick, which uses the introduction URL for the
        // title-bar text and the route for the doctor row.
        serviceInforUrl = paySucOrderDetailBean.getIntroduceUrl();
        doctorId = paySucOrderDetailBean.getPartyBId();
        doctorDetailRoute = paySucOrderDetailBean.getDoctorDetailRoute();
        // The right-hand title text appears only when an introduction label exists, and it is
        // given the id R.id.submit, which the onClick switch uses to open the introduction web
        // page.
        if (!StringUtil.isEmpty(paySucOrderDetailBean.getIntroduce())){
            titleBar.setNavRightText(paySucOrderDetailBean.getIntroduce(),R.id.submit,this);
        }
        ImageLoaderHelper.displayImage(paySucOrderDetailBean.getOrderProcessUrl(), ivOrderStatus, R.drawable.default_image);
        ImageLoaderHelper.displayImage(paySucOrderDetailBean.getPortrait(), ivUser, R.drawable.doc_avatar_default);
        // Html.fromHtml renders a grey label followed by the raw patient value in the default
        // colour.
        tvUserName.setText(Html.fromHtml("<span><font color='#9B9B9B'>姓名 ："+
                "</span>"+ paySucOrderDetailBean.getPatientName()));
        tvUserPhone.setText(Html.fromHtml("<span><font color='#9B9B9B'>电话 ："+
                " </span>"+ paySucOrderDetailBean.getPhone()));
        // The address string itself is passed through Html.fromHtml, so any markup in it is
        // rendered rather than shown as text.
        tvUserAddress.setText(Html.fromHtml(paySucOrderDetailBean.getAddress()));
        tvRealityPayPrice.setText(Html.fromHtml("<span><font color='#9B9B9B'>" + "实付金额：" +"</span>"+
                "<span><font size='16px'>"+ paySucOrderDetailBean.getRealPayAmount() + "</span>"));

        showServiceInfo(paySucOrderDetailBean);
        showDisease(paySucOrderDetailBean);
        showInsurance(paySucOrderDetailBean);
        showPaymentDetail(paySucOrderDetailBean);
    }

    private void showServiceInfo(PaySucOrderDetailBean paySucOrderDetailBean){
        tvServiceName.setText(paySucOrderDetailBean.getServePackName());
        // Adds the currency suffix to the package amount, e.g. an amount of 99 shows as "99元";
        // showPaymentDetail formats the same value the same way.
        tvServicePrice.setText(paySucOrderDetailBean.getServePackPrice().getAmount()+ "元");
        tvServiceDoctor.setText(paySucOrderDetailBean.getPartyBName());
        tvIdCard.setText(paySucOrderDetailBean.getIdCard());
        tvServiceTime.setText(paySucOrderDetailBean.getServeTime());

        // The service-item grid and its divider become visible only when the list is non-null and
        // has at least one entry; otherwise they keep the visibility set in the layout.
        if (paySucOrderDetailBean.getServiceDetail() != null){
            ArrayList<ServiceItemsBean> mServiceList = paySucOrderDetailBean.getServiceDetail();
            if (mServiceList.size() > 0){
                gvServiceItem.setVisibility(View.VISIBLE);
                lineServiceItem.setVisibility(View.VISIBLE);
                getServiceAdapter = new ServiceItemAdapter(this, mServiceList, R.color.color_B3_9B9B9B);
                gvServiceItem.setAdapter(getServiceAdapter);
            }
        }
    }

    private void showDisease(PaySucOrderDetailBean paySucOrderDetailBean){

        // The whole disease section is hidden only when there is neither a description nor any
        // image; if only images exist, the label is shown followed by an empty string.
        if (StringUtil.isEmpty(paySucOrderDetailBean.getDescription()) && (paySucOrderDetailBean.getDiseaseImgUrl() == null || paySucOrderDetailBean.getDiseaseImgUrl().size() <= 0)){
            llDescribe.setVisibility(View.GONE);
        }else {
            tvDescribe.setText(Html.fromHtml("<span><font color='#9B9B9B'>病情描述 ："+
                    "</span>"+ (StringUtil.isEmpty(paySucOrderDetailBean.getDescription()) ? "" : paySucOrderDetailBean.getDescription())));
        }

        // diseaseImgList is cleared before it is refilled so the preview pager matches this
        // order's images.
        if (paySucOrderDetailBean.getDiseaseImgUrl() != null && paySucOrderDetailBean.getDiseaseImgUrl().size() > 0){
            gvDescribe.setVisibility(View.VISIBLE);
            diseaseImgList.clear();
            diseaseImgList.addAll(paySucOrderDetailBean.getDiseaseImgUrl());
            casesAdapter.addAll(paySucOrderDetailBean.getDiseaseImgUrl());
        }
    }

    private void showInsurance(PaySucOrderDetailBean paySucOrderDetailBean){
        // Expects getInsuranceList() to be non-null; the list view is shown only when it has
        // entries.
        if (paySucOrderDetailBean.getInsuranceList().size() > 0){
            lvInsurance.setVisibility(View.VISIBLE);
            insuranceAdapter = new InsuranceAdapter(this, paySucOrderDetailBean.getInsuranceList());
            lvInsurance.setAdapter(insuranceAdapter);
        }
    }

    private void showPaymentDetail(PaySucOrderDetailBean paySucOrderDetailBean){
        // The insurance, discount and paid amounts are shown as the strings the bean returns,
        // while only the service price gets the "元" suffix.
        tvPaymentServicePrice.setText(paySucOrderDetailBean.getServePackPrice().getAmount()+ "元");
        tvInsurancePrice.setText(paySucOrderDetailBean.getInsuranceAmount());
        tvCoupon.setText(paySucOrderDetailBean.getDiscountAmount());
        tvActualPrice.setText(paySucOrderDetailBean.getRealPayAmount());
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then this switch handles the ids registered
        // in this activity.
        super.onClick(v);
        switch (v.getId()){
            // The web view receives the introduction URL saved in showPaySuccessOrderDetail;
            // before any order loads, this title item does not exist.
            case R.id.submit:
                Bundle bundle = new Bundle();
                bundle.putString("url", serviceInforUrl);
                gotoActivity(NativeWebViewActivity.class, bundle);
                break;
            case R.id.tvCustomerService:
                // Dials the number stored in the call_number string resource.
                AppUtil.actionDial(this, getResources().getString(R.string.call_number));
                break;
            // The doctor row and the doctor name share one action, and nothing happens while no
            // route has been loaded.
            case R.id.llServiceDoctor:
            case R.id.tvServiceDoctor:
                if (!StringUtil.isEmpty(doctorDetailRoute)) Routers.open(this, doctorDetailRoute);
                break;
        }

    }

    @Override
    public void setPresenter(PaySuccessOrderDetailContract.presenter presenter) {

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

    /**
     * Closes the preview when an image inside it is tapped; it does nothing if the popup is
     * already closed.
     */
    @Override
    public void onImageClick(View view) {
        if (popup.isOpened()) {
            popup.close(true);
        }
    }

    /**
     * When the preview is open, back closes it first; only a back press while it is closed leaves
     * the activity.
     */
    @Override
    public void onBackPressed() {
        if (popup.isOpened()) {
            popup.close(true);
        } else {
            super.onBackPressed();
        }
    }
}
