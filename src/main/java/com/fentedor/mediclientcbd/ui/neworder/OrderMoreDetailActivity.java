/*
 * Displays the full detail of one paid order, choosing between two layouts by an order model code.
 * initView binds the views, hides the ID-card row and prepares the image popup. It then calls
 * initAdapter, which reads orderId and model from the intent extras, attaches the disease-image
 * and voice adapters and creates the presenter. initData asks the presenter for the order, and the
 * answer arrives in showOrderMoreDetail. That method fills either the order-info section (models
 * "0" and "4") or the user, service, disease and insurance sections, and then always the payment
 * section. diseaseImgList is shared between the thumbnail grid and the full-screen popup pager, so
 * a tapped position opens the same image.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DynamicCasesAdapter;
import com.fentedor.mediclientcbd.adapter.DynamicCasesImageAdapter;
import com.fentedor.mediclientcbd.adapter.InsuranceAdapter;
import com.fentedor.mediclientcbd.adapter.OrderVoiceListAdapter;
import com.fentedor.mediclientcbd.adapter.ServiceItemAdapter;
import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.bean.ServiceItemsBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderMoreDetailContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.OrderMoreDetailPresenter;
import com.fentedor.mediclientcbd.widget.view.CustomListView;
import com.fentedor.mediclientcbd.widget.view.CustomViewPager;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;

import common.audio.MediaPlayTools;
import common.marypopup.MaryPopup;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router as orderMoreDetail; callers pass the order id as "abstractId" and
 * optionally "model" in the extras, which initAdapter reads.
 */
@Router("orderMoreDetail")
public class OrderMoreDetailActivity extends BaseSwileBackActivity implements OrderMoreDetailContract.view, DynamicCasesImageAdapter.onImageClickListener {


    private CircleImageView ivUser;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvUserAddress;
    private LinearLayout llDescribe;
    private TextView tvDescribe;
    protected NoScrollGridView gvDescribe;
    private CustomListView lvInsurance;
    private TextView merchandiseName;
    private TextView serviceMerchant;
    private TextView servicePrice;
    private TextView orderCode;
    private TextView tvServiceName;
    private LinearLayout llServiceDoctor;
    private TextView tvServiceDoctor;
    private TextView tvServiceTime;
    /**
     * Order model code: it starts from the intent extra (default "1") and is replaced by the model
     * in the loaded detail when that is non-null; it selects the layout in showOrderMoreDetail and
     * the row labels in showOrderInfo.
     */
    protected String model;
    private TextView tvMerchandiseName;
    private TextView tvServiceMerchant;
    private TextView tvOrderCode;
    private LinearLayout llServiceMerchant;
    private TextView tvOrderPrice;
    private NoScrollGridView gvVoice;
    private ServiceItemAdapter getServiceAdapter;
    /**
     * Voice clip entries shown in gvVoice; showDisease refills this list from the detail and hands
     * it to the adapter with replaceAll.
     */
    private List<String> mVoiceList = new ArrayList<>();
    private OrderVoiceListAdapter mVoiceListAdapter;
    protected NoScrollGridView gvServiceItem;
    private TextView tvOrderInfo;
    private TextView tvInsurancePrice;
    private View lineServiceItem;
    /**
     * Disease image URLs kept for the popup pager, filled in showDisease in the same order as the
     * thumbnail grid, so a grid position indexes the same pager page.
     */
    private ArrayList<String> diseaseImgList = new ArrayList<>();
    protected DynamicCasesImageAdapter chatImagePreViewAdapter;
    protected DynamicCasesAdapter casesAdapter;
    protected InsuranceAdapter insuranceAdapter;
    private ScrollView scrollView;
    private TextView tvCoupon;
    /**
     * Built once in initPopup and reused for every image tap; onImageClick and onBackPressed close
     * it.
     */
    private MaryPopup popup;
    private RelativeLayout includeInsurance;
    /**
     * Order id taken from the "abstractId" extra and sent to the presenter in initData.
     */
    protected String orderId;
    protected OrderMoreDetailPresenter mPresenter;
    private TextView tvNumMoney;
    private LinearLayout includeMorePayInfo;
    private TextView tvPayWay;
    private TextView tvPayNumMoney;
    private TextView tvActualPayMoney;
    private TextView tvServiceIdCard;
    private LinearLayout llIdCard;
    private LinearLayout llServiceInfoTime;
    private LinearLayout llInsurancePrice;
    private RelativeLayout includeUserInfo;
    private LinearLayout includeServiceInfo;
    private LinearLayout includeOrderInfo;
    private View viewIdCard;
    private View viewServiceDoctor;
    private  View  viewServiceInfoTime;
    protected String doctorId;
    /**
     * Route opened when the doctor name or the merchant row is tapped; while it is empty those
     * taps do nothing.
     */
    protected String doctorDetailRoute;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_more_detail_infor_activity;
    }


    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.more_infor);
    }

    @Override
    protected void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrOrderPay);
        ivUser = (CircleImageView) findViewById(R.id.ivUser);
        tvOrderInfo = (TextView) findViewById(R.id.tv_order_info);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvUserPhone = (TextView) findViewById(R.id.tvUserPhone);
        tvUserAddress = (TextView) findViewById(R.id.tvUserAddress);
        llDescribe = (LinearLayout) findViewById(R.id.llDescribe);
        tvDescribe = (TextView) findViewById(R.id.tvDescribe);
        gvDescribe = (NoScrollGridView) findViewById(R.id.gvDescribe);
        gvServiceItem = (NoScrollGridView) findViewById(R.id.gvServiceItem);
        gvVoice = (NoScrollGridView) findViewById(R.id.gvVoice);

        tvServiceName = (TextView) findViewById(R.id.tvServiceName);
        llServiceDoctor = (LinearLayout) findViewById(R.id.llServiceDoctor);
        tvServiceTime = (TextView) findViewById(R.id.tvServiceTime);
        llServiceInfoTime = (LinearLayout) findViewById(R.id.llServiceInfoTime);
        llServiceMerchant = (LinearLayout) findViewById(R.id.llServiceMerchant);
        viewServiceInfoTime = (View) findViewById(R.id.llServiceInfoTime);
        viewServiceInfoTime = (View) findViewById(R.id.llServiceInfoTime);
        viewServiceDoctor =  (View)findViewById(R.id.viewServiceDoctor);
        merchandiseName = (TextView) findViewById(R.id.merchandiseName);
        serviceMerchant = (TextView) findViewById(R.id.serviceMerchant);
        servicePrice = (TextView) findViewById(R.id.servicePrice);
        orderCode = (TextView) findViewById(R.id.orderCode);

        tvMerchandiseName = (TextView) findViewById(R.id.tvMerchandiseName);
        tvServiceMerchant = (TextView) findViewById(R.id.tvServiceMerchant);
        tvOrderPrice = (TextView) findViewById(R.id.tvOrderPrice);
        tvOrderCode = (TextView) findViewById(R.id.tvOrderCode);

        tvServiceDoctor = (TextView) findViewById(R.id.tvServiceDoctor);
        // Both the doctor name and the merchant row are handled in onClick, which opens the
        // doctor's detail route.
        tvServiceDoctor.setOnClickListener(this);
        llServiceMerchant.setOnClickListener(this);


        llInsurancePrice = (LinearLayout) findViewById(R.id.llInsurancePrice);
        tvNumMoney = (TextView) findViewById(R.id.tvServicePrice);

        includeUserInfo = (RelativeLayout) findViewById(R.id.includeUserInfo);
        includeServiceInfo = (LinearLayout) findViewById(R.id.includeServiceInfo);
        includeOrderInfo = (LinearLayout) findViewById(R.id.includeOrderInfo);
        includeMorePayInfo = (LinearLayout) findViewById(R.id.includeMorePayInfo);
        includeInsurance = (RelativeLayout) findViewById(R.id.includeInsurance);
        tvPayWay = (TextView) findViewById(R.id.tvPayWay);
        tvPayNumMoney = (TextView) findViewById(R.id.tvPayNumMoney);
        tvActualPayMoney = (TextView) findViewById(R.id.tvActualPrice);
        lvInsurance = (CustomListView) findViewById(R.id.lvInsurance);
        llIdCard = (LinearLayout) findViewById(R.id.llIdCard);
        viewIdCard =  (View)findViewById(R.id.viewIdCard);
        lineServiceItem =  (View)findViewById(R.id.lineServiceItem);
        tvServiceIdCard = (TextView) findViewById(R.id.tvServiceIdCard);
        tvInsurancePrice= (TextView) findViewById(R.id.tvInsurancePrice);
        tvCoupon = (TextView) findViewById(R.id.tvCoupon);
        // initAdapter needs gvDescribe and gvVoice, which are bound above, and the popup must
        // exist before any thumbnail can be tapped.
        visibility();
        initPopup();
        initAdapter();
    }
    @Override
    protected void initData() {
        // Uses mPresenter and orderId, which initAdapter sets during initView, so this relies on
        // initView having run first; before that mPresenter is still null.
        mPresenter.getOrderMoreDetail(orderId);

    }
    private void  initAdapter(){
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderId = bundle.getString("abstractId");
            // Without a "model" extra the value is "1", which takes the full user/service layout
            // unless the loaded detail supplies another model.
            model = bundle.getString("model", "1");
            MaxLog.e(orderId);
        }
        casesAdapter = new DynamicCasesAdapter(OrderMoreDetailActivity.this, dataManager);
        gvDescribe.setAdapter(casesAdapter);
        mVoiceListAdapter = new OrderVoiceListAdapter(this, mVoiceList);
        gvVoice.setAdapter(mVoiceListAdapter);
        mPresenter = new OrderMoreDetailPresenter(this, this);
        // The presenter is started here, before initData issues getOrderMoreDetail.
        mPresenter.start();;
        gvDescribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The grid position is passed on so the popup pager opens at the same image.
                initOnClickImage(view, position);
            }
        });
    }

    private void visibility(){
        // The ID-card row and its divider start hidden; showInsurance still fills tvServiceIdCard,
        // but nothing here makes the row visible again.
        llIdCard.setVisibility(View.GONE);
        viewIdCard.setVisibility(View.GONE);
    }

    private void initPopup() {
        // The popup opens centred over a translucent black overlay on a black background, taking
        // 200 ms to open and 300 ms to close.
        popup = MaryPopup.with(OrderMoreDetailActivity.this)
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

    protected void initOnClickImage(View view, int position) {
        // Each tap inflates a fresh popup view and builds a new pager adapter over diseaseImgList,
        // so the pager always reflects the current image list.
        View popupImage = LayoutInflater.from(OrderMoreDetailActivity.this).inflate(R.layout.popup_image, null, false);
        CustomViewPager ivViewPager = (CustomViewPager) popupImage.findViewById(R.id.ivViewPager);
        popup.content(popupImage)
                .from(view)
                .show();
        chatImagePreViewAdapter = new DynamicCasesImageAdapter(OrderMoreDetailActivity.this, diseaseImgList);
        ivViewPager.setAdapter( chatImagePreViewAdapter);
        // Jumps to the tapped thumbnail's index with a smooth scroll; for example, position 2
        // opens the third image.
        ivViewPager.setCurrentItem(position, true);
        // Registering this activity makes a tap on the enlarged image close the popup through
        // onImageClick.
        chatImagePreViewAdapter.setOnImageClickListener(this);
        chatImagePreViewAdapter.notifyDataSetChanged();

    }

    @Override
    protected View getTargetView() {
        return null;
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Voice clips play through the shared MediaPlayTools instance, so playback is stopped when
        // the page loses the foreground instead of continuing behind another screen.
        if (MediaPlayTools.getInstance().isPlaying()) {
            MediaPlayTools.getInstance().stop();
        }
    }

    @Override
    public void showOrderMoreDetail(PaySucOrderDetailBean detailBean) {
        // The scroll view is made visible only once order data has arrived.
        scrollView.setVisibility(View.VISIBLE);
        doctorId = detailBean.getPartyBId();
        doctorDetailRoute = detailBean.getDoctorDetailRoute();
        // A non-null model in the detail overrides the intent value and also makes the user header
        // visible.
        if (detailBean.getModel() != null) {
            includeUserInfo.setVisibility(View.VISIBLE);
            model = detailBean.getModel();
        }
        // Models "0" and "4" use the compact order-info layout, and any other value shows the
        // user, service, disease and insurance sections; for example, model "2" takes the else
        // branch.
        if (model.equals("0") || model.equals("4")) {
            includeOrderInfo.setVisibility(View.VISIBLE);
            includeMorePayInfo.setVisibility(View.VISIBLE);
            showOrderInfo(detailBean);
        } else {
            ImageLoaderHelper.displayImage(detailBean.getPortrait(), ivUser, R.drawable.doc_avatar_default);
            includeUserInfo.setVisibility(View.VISIBLE);
            includeServiceInfo.setVisibility(View.VISIBLE);
            includeMorePayInfo.setVisibility(View.VISIBLE);
            includeInsurance.setVisibility(View.VISIBLE);
            // Html.fromHtml renders a gray label, followed by the patient's value in the default
            // colour; the phone line below uses the same pattern.
            tvUserName.setText(Html.fromHtml("<span><font color='#9B9B9B'>姓名 ："  + "</span>" + detailBean.getPatientName()));
            tvUserPhone.setText(Html.fromHtml("<span><font color='#9B9B9B'>电话 ： " + "</span>" + detailBean.getPhone()));
            showServiceInfo(detailBean);
            showDisease(detailBean);
            showInsurance(detailBean);
        }
        // Payment fields are filled for both layouts.
        payInfo(detailBean);
    }

    private void showServiceInfo(PaySucOrderDetailBean detailBean) {
        tvUserAddress.setText(detailBean.getAddress());
        tvServiceName.setText(detailBean.getServePackName());
        if (detailBean.getServePackPrice() != null) {
            // The amount is shown with the yuan suffix; for example, an amount of 199 displays as
            // "199元".
            tvNumMoney.setText(detailBean.getServePackPrice().getAmount() + "元");
        }
        tvServiceDoctor.setText(detailBean.getPartyBName());
        // An empty serve time hides the time row and the dividers around it; the text is still set
        // just below.
        if (StringUtil.isEmpty(detailBean.getServeTime())){
            llServiceInfoTime.setVisibility(View.GONE);
            viewServiceInfoTime.setVisibility(View.GONE);
            viewServiceDoctor.setVisibility(View.GONE);
        }
        tvServiceTime.setText(detailBean.getServeTime());
        if (detailBean.getServiceDetail() != null) {
            ArrayList<ServiceItemsBean> mServiceList = detailBean.getServiceDetail();
            // The service-item grid and its divider are shown only for a non-empty list; otherwise
            // they keep their layout visibility.
            if (mServiceList.size() > 0) {
                gvServiceItem.setVisibility(View.VISIBLE);
                lineServiceItem.setVisibility(View.VISIBLE);
                getServiceAdapter = new ServiceItemAdapter(OrderMoreDetailActivity.this,
                        mServiceList, R.color.color_B4_4A4A4A);
                gvServiceItem.setAdapter(getServiceAdapter);
            }
        }
    }

    private void showDisease(PaySucOrderDetailBean detailBean) {

        // The description block is hidden only when the text is empty and there are no images; the
        // voice list does not enter this check.
        if (StringUtil.isEmpty(detailBean.getDescription()) && (detailBean.getDiseaseImgUrl() == null || detailBean.getDiseaseImgUrl().size() <= 0)) {
            llDescribe.setVisibility(View.GONE);

        } else {
            llDescribe.setVisibility(View.VISIBLE);
        }
        // An empty description still shows the gray label, with nothing after it.
        tvDescribe.setText(Html.fromHtml("<span><font color='#9B9B9B'>病情描述 ："  + "</span>" + (StringUtil.isEmpty(detailBean.getDescription()) ? "" : detailBean.getDescription())));
        if (detailBean.getDiseaseImgUrl() != null && detailBean.getDiseaseImgUrl().size() > 0) {
            gvDescribe.setVisibility(View.VISIBLE);
            // diseaseImgList is cleared before refilling so the popup holds only this detail's
            // URLs, while casesAdapter receives the same URLs for the thumbnails.
            diseaseImgList.clear();
            diseaseImgList.addAll(detailBean.getDiseaseImgUrl());
            casesAdapter.addAll(detailBean.getDiseaseImgUrl());
        }
        if (detailBean.getDescVoiceList() != null && !detailBean.getDescVoiceList().isEmpty()){
            gvVoice.setVisibility(View.VISIBLE);
            mVoiceList.clear();
            mVoiceList.addAll(detailBean.getDescVoiceList());
            // mVoiceList is reused as the adapter's source: it is refilled first and then passed
            // to replaceAll.
            mVoiceListAdapter.replaceAll(mVoiceList);
        }

    }

    private void showInsurance(PaySucOrderDetailBean detailBean) {
        // With no insurance entries, the whole insurance section that showOrderMoreDetail just
        // made visible is hidden again.
        if (detailBean.getInsuranceList().size() > 0) {
            lvInsurance.setVisibility(View.VISIBLE);
            insuranceAdapter = new InsuranceAdapter(this, detailBean.getInsuranceList());
            lvInsurance.setAdapter(insuranceAdapter);
        } else {
            includeInsurance.setVisibility(View.GONE);
        }

        tvServiceIdCard.setText(detailBean.getIdCard());

    }

    private void showOrderInfo(PaySucOrderDetailBean detailBean) {
        // Model "4" relabels the two rows as service item and service doctor; model "0" keeps the
        // labels from the layout.
        if (model.equals("4")) {
            merchandiseName.setText("服务项");
            serviceMerchant.setText("服务医生");
        }

        ImageLoaderHelper.displayImage(detailBean.getPortrait(), ivUser, R.drawable.doc_avatar_default);
        tvUserName.setText(detailBean.getPatientName());
        tvUserPhone.setText(detailBean.getPhone());
        tvUserAddress.setText(detailBean.getAddress());
        // The description and insurance-price rows do not apply to this compact layout.
        llDescribe.setVisibility(View.GONE);
        llInsurancePrice.setVisibility(View.GONE);
        tvMerchandiseName.setText(detailBean.getServePackName());
        tvServiceMerchant.setText(detailBean.getPartyBName());
        tvPayWay.setText(detailBean.getPaymentMethod());
        // The paid amount gets the yuan suffix; for example, a payAmount of 50 shows as "50元".
        tvOrderPrice.setText(detailBean.getPayAmount() + "元");
        tvOrderCode.setText(detailBean.getId());

    }


    private void payInfo(PaySucOrderDetailBean detailBean) {
        // Unlike the service price line, these amounts are shown exactly as returned, without the
        // yuan suffix.
        tvPayWay.setText(detailBean.getPaymentMethod());
        if (detailBean.getServePackPrice() !=null){
            tvPayNumMoney.setText(detailBean.getServePackPrice().getAmount());
        }
        tvActualPayMoney.setText(detailBean.getRealPayAmount());
        tvInsurancePrice.setText(detailBean.getInsuranceAmount());
        tvCoupon.setText(detailBean.getDiscountAmount());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both clickable views share one case, using the route from the last loaded detail.
        switch (v.getId()) {
            case R.id.llServiceMerchant:
            case R.id.tvServiceDoctor:
                if (!StringUtil.isEmpty(doctorDetailRoute)){
                    Routers.open(OrderMoreDetailActivity.this,doctorDetailRoute) ;
                }
                break;
        }
    }

    /**
     * The presenter is built directly in initAdapter, so this contract callback has nothing to do.
     */
    @Override
    public void setPresenter(OrderMoreDetailContract.presenter presenter) {

    }

    /**
     * The message is ignored; the base class loading dialog is shown instead.
     */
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


    @Override
    public void onImageClick(View view) {
        if (popup.isOpened()) {
            popup.close(true);
        }
    }

    /**
     * Back first dismisses an open image popup, and only a later press leaves the page.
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
