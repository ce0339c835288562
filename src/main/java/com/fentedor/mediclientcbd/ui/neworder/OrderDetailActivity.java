/*
 * Shows one order's details: initData reads the order id from the launch extras and asks an
 * OrderDetailPresenter to load it, and the presenter calls back into showOrderDetail with the
 * result. The order's model value picks between two layouts: a service layout built from template
 * views and a grid of package services, or a plainer commodity layout for models "0" and "4".
 * Clicks on the service tiles go through publicClick, clicks on the grid go to the presenter, and
 * the title bar, phone and "more" views open other screens. The click handlers read state that
 * showOrderDetail stores in fields (model, serviceInforUrl, mPackageList).
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.OperateServiceAdapter;
import com.fentedor.mediclientcbd.bean.OperateServiceBean;
import com.fentedor.mediclientcbd.bean.OrderDetailBean;
import com.fentedor.mediclientcbd.bean.ShowServiceBean;
import com.fentedor.mediclientcbd.ui.ServiceTableActivity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderDetailContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.OrderDetailPresenter;
import com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Registered with the activity router under "orderDetail"; callers pass the order id as the
 * "abstractId" extra.
 */
@Router("orderDetail")
public class OrderDetailActivity extends BaseSwileBackActivity implements OrderDetailContract.view, View.OnClickListener {

    private RelativeLayout rlUserInfor;
    private ImageView ivOrderStatus;
    private LinearLayout llShowServiceContent;
    private NoScrollGridView gvOperateService;
    private CircleImageView ivUser;
    private TextView tvUserName;
    private TextView tvDoctorTitle;
    /**
     * Label beside tvUserAddress; its text switches between an address label and a description
     * label depending on which layout is shown.
     */
    private TextView userAddress;
    private TextView tvUserAddress;
    private TextView tvServicePhone;
    private TextView tvMore;
    private View viewHeight;
    private OperateServiceAdapter operateServiceAdapter;
    /**
     * Mirrors the data given to operateServiceAdapter, so a grid click position indexes the same
     * item here.
     */
    private ArrayList<OperateServiceBean> mPackageList = new ArrayList<OperateServiceBean>();
    private OrderDetailContract.presenter mPresenter;
    private String orderId;
    private String serviceInforUrl;
    /**
     * Model code of the loaded order, kept so the "more" screen gets the same value; null until
     * showOrderDetail runs.
     */
    private String model;
    /**
     * Ensures the title bar's right-hand text is added only on the first service-layout result, so
     * later reloads do not add it again.
     */
    private boolean isFirst = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_details_activity;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.order_details);
    }

    @Override
    protected void initView() {

        rlUserInfor = (RelativeLayout) findViewById(R.id.rlUserInfor);
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        llShowServiceContent = (LinearLayout) findViewById(R.id.llShowServiceContent);
        gvOperateService = (NoScrollGridView) findViewById(R.id.gvOperateService);

        ivUser = (CircleImageView) findViewById(R.id.ivUser);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvDoctorTitle = (TextView) findViewById(R.id.tvDoctorTitle);
        tvUserAddress = (TextView) findViewById(R.id.tvUserAddress);
        userAddress = (TextView) findViewById(R.id.userAddress);
        tvMore = (TextView) findViewById(R.id.tvMore);
        viewHeight = (View) findViewById(R.id.viewHeight);
        tvServicePhone = (TextView) findViewById(R.id.tvServicePhone);
        tvServicePhone.setOnClickListener(this);
        tvMore.setOnClickListener(this);

    }

    /**
     * Returns null; what the base class does with this value is not shown here.
     */
    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("abstractId");
        }
        operateServiceAdapter = new OperateServiceAdapter(this);
        gvOperateService.setAdapter(operateServiceAdapter);
        gvOperateService.setOnItemClickListener(OperateServiceOnItemClick);
        mPresenter = new OrderDetailPresenter(this, this, dataManager);
        mPresenter.start();
        mPresenter.getOrderDetail(orderId);
    }

    /**
     * R.id.submit is the id given to the title bar's right text in showOrderDetail, so that click
     * lands here and opens the introduction URL stored from the last result.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.submit:
                Bundle bundle = new Bundle();
                bundle.putString("url", serviceInforUrl);
                gotoActivity(NativeWebViewActivity.class, bundle);
                break;
            case R.id.tvServicePhone:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:555-0100-00"));
                startActivity(intent);
                break;
            // Forwards both the order id and the model code; before any detail has loaded, model
            // is still null.
            case R.id.tvMore:
                Bundle bundleMore = new Bundle();
                bundleMore.putString("abstractId", orderId);
                bundleMore.putString("model", model);
                gotoActivity(OrderMoreDetailActivity.class, bundleMore);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty because this activity builds its own presenter in initData rather than receiving
     * one.
     */
    @Override
    public void setPresenter(OrderDetailContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {

        startDialog();
    }

    @Override
    public void hideLoading() {

        stopDialog();
    }

    /**
     * Errors, empty results and network failures produce no visible feedback on this screen.
     */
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
    public void showOrderDetail(OrderDetailBean detailBean) {

        if (detailBean != null) {

            model = detailBean.getModel();
            if (!model.equals("0") && !model.equals("4")) {

                tvServicePhone.setText(Html.fromHtml("<span><font color='#9B9B9B'>" + "客服电话   " + "</span>" + getResources().getString(R.string.call_number)));
                tvMore.setVisibility(View.VISIBLE);
                rlUserInfor.setVisibility(View.VISIBLE);

                if (isFirst) {
                    isFirst = false;
                    if (!StringUtil.isEmpty(detailBean.getIntroduce())) {
                        titleBar.setNavRightText(detailBean.getIntroduce(), R.id.submit, this);
                    }
                }
                // Overwritten on every result, so the title bar click always opens the latest
                // introduction URL.
                serviceInforUrl = detailBean.getIntroduceUrl();
                ImageLoaderHelper.displayImage(detailBean.getBackGroundImg(), ivOrderStatus, R.drawable.default_image);
                ImageLoaderHelper.displayImage(detailBean.getDoctorImg(), ivUser, R.drawable.doc_avatar_default);
                tvUserName.setText(detailBean.getDoctorName());
                tvDoctorTitle.setText(Html.fromHtml("<span><font color='#9B9B9B'>" + "职称 ：" + "</span>" + detailBean.getDoctorTitle()));
                userAddress.setText("地址 ：");
                tvUserAddress.setText(detailBean.getDoctorAddress());

                // Passes the model code again so setShowServiceContent can pick the matching
                // template layout.
                setShowServiceContent(detailBean.getModel(), detailBean.getOrderDetail());
                addOperateService(detailBean.getPackageDetail());
            } else {
                //商品信息
                showCommodityInfo(detailBean);
            }
        }
    }

    /**
     * Reuses the doctor header views for product data: the title line gets a product label and the
     * address line a description label. The template area, package grid and spacer are hidden, so
     * only the header, status image and "more" link remain.
     */
    private void showCommodityInfo(OrderDetailBean detailBean) {

        tvServicePhone.setText(Html.fromHtml("<span><font color='#9B9B9B'>" + "客服电话   " + "</span>" + getResources().getString(R.string.call_number)));
        ImageLoaderHelper.displayImage(detailBean.getBackGroundImg(), ivOrderStatus, R.drawable.default_image);
        ivOrderStatus.setVisibility(View.VISIBLE);
        llShowServiceContent.setVisibility(View.GONE);
        gvOperateService.setVisibility(View.GONE);
        viewHeight.setVisibility(View.GONE);
        rlUserInfor.setVisibility(View.VISIBLE);
        ImageLoaderHelper.displayImage(detailBean.getDoctorImg(), ivUser, R.drawable.doc_avatar_default);
        tvUserName.setText(detailBean.getDoctorName());
        tvDoctorTitle.setText(Html.fromHtml("<span><font color='#9B9B9B'>" + "商品 ：" + "</span>" + detailBean.getDoctorTitle()));
        userAddress.setText("描述 ：");
        tvUserAddress.setText(detailBean.getDoctorAddress());
        tvMore.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the clicked item in mPackageList by position and hands it to the presenter; nothing
     * happens for a null entry.
     */
    private AdapterView.OnItemClickListener OperateServiceOnItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            OperateServiceBean operateServiceBean = mPackageList.get(position);
            if (operateServiceBean != null) {
                mPresenter.serviceClick(operateServiceBean);
            }
        }
    };

    /**
     * 展示服务的内容
     *
     * @param model
     */
    private void setShowServiceContent(String model, ArrayList<ShowServiceBean> mArrayList) {

        // Clearing first means a reload replaces the template instead of stacking a second copy.
        // An empty list hides the whole area.
        llShowServiceContent.removeAllViews();
        if (mArrayList.size() <= 0) {
            llShowServiceContent.setVisibility(View.GONE);
        } else {

            View view = null;
            // Model "1" and "2" each read only the first entry, while "3" builds a two-tile row
            // from the first and second entries. Any other model adds no inflated template.
            if ("1".equals(model)) {
                view = getLayoutInflater().inflate(R.layout.order_show_template_one, null, false);
                showModelOne(view, mArrayList.get(0));
            } else if ("2".equals(model)) {
                view = getLayoutInflater().inflate(R.layout.order_show_template_two, null, false);
                showModeTwo(view, mArrayList.get(0));
            } else if ("3".equals(model)) {
                view = getLayoutInflater().inflate(R.layout.order_show_template_three, null, false);
                showModelThree(view, mArrayList.get(0), mArrayList.get(1));
            }
            llShowServiceContent.addView(view);
        }
    }

    /**
     * Fills the shared tile via showPublicContent, then four extra text fields from the same bean:
     * service A and B names and their counts.
     */
    private void showModelOne(View view, final ShowServiceBean status) {

        showPublicContent(view, status);

        TextView tvServiceName = (TextView) view.findViewById(R.id.tvServiceName);
        TextView tvComeNum = (TextView) view.findViewById(R.id.tvComeNum);
        TextView tvServicePhone = (TextView) view.findViewById(R.id.tvServicePhone);
        TextView tvPhoneNum = (TextView) view.findViewById(R.id.tvPhoneNum);
        if (status != null) {
            tvServiceName.setText(status.getServiceA());
            tvComeNum.setText(status.getServiceAcount());
            tvServicePhone.setText(status.getServiceB());
            tvPhoneNum.setText(status.getServiceBcount());
        }

    }

    private void showModeTwo(View view, final ShowServiceBean status) {

        showPublicContent(view, status);
    }

    /**
     * The left tile comes from showPublicContent and the right tile from the second bean, each
     * sized by setShowServiceWidth and each routing its click to publicClick with its own bean.
     */
    private void showModelThree(View view, final ShowServiceBean status, final ShowServiceBean statusRight) {

        showPublicContent(view, status);
        LinearLayout llShowBg = (LinearLayout) view.findViewById(R.id.llShowBg);
        LinearLayout llServiceRight = (LinearLayout) view.findViewById(R.id.llServiceRight);
        TextView tvServiceTimeRight = (TextView) view.findViewById(R.id.tvServiceTimeRight);
        TextView tvServiceHintRight = (TextView) view.findViewById(R.id.tvServiceHintRight);
        setShowServiceWidth(llShowBg, llServiceRight);

        if (statusRight != null) {
            setShowBg(llServiceRight, statusRight.getBackGround());
            tvServiceTimeRight.setText(statusRight.getServiceName());
            tvServiceHintRight.setText(statusRight.getServiceMessage());
        }

        llServiceRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                publicClick(statusRight);

            }
        });
    }

    /**
     * Each tile is half the device width minus 18dp. The 36dp taken from both halves matches the
     * three 12dp gaps: left margin, the gap between the tiles and the right margin. On a 1080px
     * screen where 12dp is 36px and 18dp is 54px, each tile is 486px, and 36+486+36+486+36 = 1080.
     * Both tiles also get a 15dp bottom margin.
     */
    private void setShowServiceWidth(LinearLayout llShowBg, LinearLayout llServiceRight) {

        int width = AppUtil.getDeviceWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams paramsService = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width / 2 - AppUtil.dip2px(this, 18f);
        params.setMargins(AppUtil.dip2px(this, 12f), 0, AppUtil.dip2px(this, 12f), AppUtil.dip2px(this, 15f));
        llShowBg.setLayoutParams(params);
        paramsService.width = width / 2 - AppUtil.dip2px(this, 18f);
        paramsService.setMargins(0, 0, AppUtil.dip2px(this, 12f), AppUtil.dip2px(this, 15f));
        llServiceRight.setLayoutParams(paramsService);
    }

    /**
     * Sets the background, name and message of the tile and attaches the click handler. The
     * listener is attached even when status is null, and publicClick then ignores the click.
     */
    private void showPublicContent(View view, final ShowServiceBean status) {

        LinearLayout llShowBg = (LinearLayout) view.findViewById(R.id.llShowBg);
        TextView tvServiceTime = (TextView) view.findViewById(R.id.tvServiceTime);
        TextView tvServiceHint = (TextView) view.findViewById(R.id.tvServiceHint);
        if (status != null) {
            setShowBg(llShowBg, status.getBackGround());
            tvServiceTime.setText(status.getServiceName());
            tvServiceHint.setText(status.getServiceMessage());
        }

        llShowBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                publicClick(status);
            }
        });
    }

    /**
     * 展示背景图片的内容
     */
    private void setShowBg(LinearLayout llShowBg, String bgTag) {

        switch (bgTag) {
            case "bg_long_white": //长白
                llShowBg.setBackgroundResource(R.drawable.bg_order_show_template_one);
                break;
            case "bg_long_blue"://长蓝
                llShowBg.setBackgroundResource(R.drawable.bg_order_show_template_two);
                break;
            case "bg_short_left_blue":  //短左蓝
                llShowBg.setBackgroundResource(R.drawable.bg_order_show_template_three_left);
                break;
            case "bg_short_right_white":    //短右白

                llShowBg.setBackgroundResource(R.drawable.bg_order_show_template_three_right);
                break;
            case "bg_short_right_blue":   //短右蓝
                llShowBg.setBackgroundResource(R.drawable.bg_order_show_template_three_blue);
                break;
            default:
                break;
        }
    }


    /**
     * A tile without a bean or identifier does nothing. A non-clickable tile only shows its click
     * message as a toast, and only when that message is non-empty. A clickable tile acts only for
     * identifier "FWAPB", which opens ServiceTableActivity with the tile's jump link and a fixed
     * title.
     */
    private void publicClick(ShowServiceBean status) {

        if (status == null || status.getIdentifier() == null) {
            return;
        }

        if (!status.isClick()) {
            if (!TextUtils.isEmpty(status.getClickMessage()))
                ToastUtil.showMessage(status.getClickMessage());
        } else {

            switch (status.getIdentifier()) {
                case "FWAPB":
                    Bundle bundle = new Bundle();
                    bundle.putString("url", status.getJumpLink());
                    bundle.putString("title", "服务安排表");
                    gotoActivity(ServiceTableActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 添加服务的模块
     */

    private void addOperateService(ArrayList<OperateServiceBean> mArrayList) {

        // With no packages, the spacer view is shown and the grid keeps whatever it held before.
        if (mArrayList == null || mArrayList.size() == 0) {
            viewHeight.setVisibility(View.VISIBLE);
            return;
        }
        // One column per package puts all packages in a single row, so three packages give three
        // equal columns.
        gvOperateService.setNumColumns(mArrayList.size());
        // Clearing and refilling mPackageList in step with the adapter keeps click positions
        // aligned with what is displayed.
        mPackageList.clear();
        mPackageList.addAll(mArrayList);
        operateServiceAdapter.replaceAll(mArrayList);
    }

}
