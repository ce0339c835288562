/*
 * Shows one order's details to the buyer and sets up the actions the buyer can take on it.
 * initData reads the order id and flags from the intent extras and asks the presenter to load the
 * order; the show methods of the view contract then fill the screen. showOrderInfo fills the
 * fields common to every order, showOrderType toggles the address and telephone rows, and each
 * status method sets the countdown, the bottom bar and the text, colour and listener of the left
 * and right buttons. Button clicks go back to the presenter or open other screens, and a rating
 * result, a cancel success or a new intent for the same order reloads the order by the stored
 * orderId. formTransferRecordListId is set while the screen is filled and read later when the
 * look-more link is clicked.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.camera.util.LogUtil;
import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.FormTransferRecordList;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.data.order.OrderConfirmForm;
import com.fentedor.mediclientcbd.data.order.OrderDetailsData;
import com.fentedor.mediclientcbd.ui.form.RefuseFormActivity;
import com.fentedor.mediclientcbd.ui.health_archives.HealthAssessmentDetailActivity;
import com.fentedor.mediclientcbd.ui.order.adapter.ReceiverOrTransferInfomationAdapter;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderDetailsContract;
import com.fentedor.mediclientcbd.ui.order.presenter.BuyerOrderDetailsPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

/**
 * 功能介绍 订单详情界面
 * 采用的是公共订单详情布局
 */

public class BuyerOrderDetailsActivity extends BaseCompatActivity<BuyerOrderDetailsContract.presenter> implements BuyerOrderDetailsContract.view {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.iv_form_icon)
    ImageView mIvFormIcon;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_refuse_reason)
    TextView mTvRefuseReason;
    @BindView(R.id.ll_apply_door)
    LinearLayout mLlApplyDoor;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_telephone)
    LinearLayout llTelephone;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;                          //地址布局
    @BindView(R.id.ll_lleavingmsg)
    LinearLayout llLleavingmsg;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;                         //物流布局
    @BindView(R.id.tv_logistics)
    TextView mTvLogistics;                          //物流信息（快递名+快递单号）
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;                             //未支付倒计时
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_price)
    ShowMorePriceTextView mTvPrice;                 //商品单价
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;                            //商品数量：x1
    @BindView(R.id.tv_buyermsg)
    TextView mTvBuyermsg;                           //买家留言
    @BindView(R.id.tv_subtotal_price)
    ShowMorePriceTextView mTvSubtotalPrice;
    @BindView(R.id.total_goods_number)
    TextView tvSubtotalCount;
    @BindView(R.id.tv_pay_info)
    TextView mTvPayInfo;
    @BindView(R.id.btn_left)
    StateButton mBtnLeft;
    @BindView(R.id.btn_right)
    StateButton mBtnRight;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_username_)
    TextView tvContactName;                          //联系人姓名
    @BindView(R.id.tv_mobile_)
    TextView tvContactPhone;                         //联系人电话
    @BindView(R.id.x_recyclerview)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_chat)
    LinearLayout mLlChat;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout mLlRefuseReason;
    @BindView(R.id.btn_other)
    ShapeTextView mBtnOther;
    @BindView(R.id.rl_total_price)
    RelativeLayout mRlTotalPrice;
    @BindView(R.id.ll_goods_total)
    LinearLayout mLlGoodsTotal;
    @BindView(R.id.tvProvider)
    TextView tvProvider;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;

    /**
     * Read from the extras, false when absent, and handed to the presenter on both the title-bar
     * back and the system back, so both exits navigate the same way.
     */
    private boolean isFromPayOrder;// 判断是否从支付界面进来的
    /**
     * Taken from the extras and used for every reload and for the cancel, pay and confirm actions;
     * it stays null when the intent carries no extras, and loadOrderDetails is still called with
     * it.
     */
    private String orderId;

    /**
     * Kept as a field because the apply-door and pay row listeners read it when clicked, not when
     * they are set, so they open the form from the most recent type-3 order.
     */
    private OrderConfirmForm mFormInformation;  // 表单详情信息
    /**
     * -1 means no record can be opened; showRefuseReasonView resets and sets it, and onClick opens
     * the refuse form only when it is above zero, so an id of 0 also opens nothing.
     */
    private int formTransferRecordListId = -1;
    /**
     * Passed unchanged to paymentOrder and may be null when the extra is missing.
     */
    private String isDirectPay;
    private String goodsId;



    @Override
    public void showServiceReceiverd() {
        // Hides the countdown and the whole bottom bar, so neither button shows in this state.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String tip) {

    }

    @Override
    public void showOrderCompleted(String type, String id) {

    }

    @Override
    public void showOrderRejected(String gotoOrder) {

    }

    /**
     * 加载收货地址信息
     */
    @Override
    public void showAddress(HarvestAddressData harvestAddress) {
        // Each field is copied straight into its view; a null address would throw here, since its
        // getters are called without a check.
        mTvUsername.setText(harvestAddress.getContactName());
        mTvMobile.setText(harvestAddress.getContactPhone());
        mTvAddress.setText(harvestAddress.getContactAddress());
    }

    @Override
    public void showGoodsInfo(ConfirmOrderData goodsInfo) {
        // The goods id is stored in a field; the rest of the goods is only written to views.
        goodsId = goodsInfo.getId();
        // ic_default_image is passed as the drawable for when the icon cannot be shown.
        ImageLoader.getInstance().loadImage(this, goodsInfo.getIcon(), mIvImage, R.drawable.ic_default_image);
        mTvTitle.setText(goodsInfo.getTitle());
        mTvDescribe.setText(goodsInfo.getDescribe());
        mTvName.setText(goodsInfo.getContent());
        mTvPrice.setRMBPrice(goodsInfo.getPrice());
        // The price is always shown in RMB, and the equal-LHp price is added only when the goods
        // allow it.
        if (goodsInfo.isAllowLhp()) {
            mTvPrice.setEqualLHpPrice(goodsInfo.getLhpPrice());
        }
        // The count is prefixed with "x", so a count of 2 reads "x2".
        tvGoodsNum.setText("x" + goodsInfo.getNum());
        // Goods and services use different subtotal strings, each formatted with the same count.
        if (goodsInfo.isGoods()) {
            tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_goods), goodsInfo.getNum()));
        } else {
            tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_service), goodsInfo.getNum()));
        }
    }

    @Override
    public void showOrderCancel() {
        // A cancelled order offers no actions, so the countdown and the whole bottom bar are
        // hidden.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }

    /**
     * A cancelled order is read again, so the screen shows the state the server now gives it.
     */
    @Override
    public void showCancelOrderSuccess() {
        mPresenter.loadOrderDetails(orderId);
    }

    @Override
    public void showOrderCompleted(OrderDetailsData orderInfo) {
        // In the completed state the right button always offers buying again, while the left
        // button depends on the comment state.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        String status = orderInfo.getOrderCommentState();
        // State "1" offers rating, "2" offers viewing the rating, and any other value, null
        // included since "1".equals(null) is false, hides the left button.
        if ("1".equals(status)) {
            mBtnLeft.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_BE3468));
            mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_BE3468));
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnLeft.setText(R.string.rating);
            mBtnLeft.setOnClickListener(view -> {
                Intent intent = new Intent(this, RatingOrderActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("type", 1);
                // Request code 1 is the one onActivityResult checks, so a rating that returns
                // RESULT_OK reloads the order and its new comment state.
                startActivityForResult(intent, 1);
            });
        } else if ("2".equals(status)) {
            mBtnLeft.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_BE3468));
            mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_BE3468));
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnLeft.setText(R.string.look_evaluation);
            mBtnLeft.setOnClickListener(view -> {
                Intent intent = new Intent(this, RatingOrderActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("type", 2);
                // Viewing a rating is started without a result, because nothing on this screen
                // changes afterwards.
                startActivity(intent);
            });
        } else {
            mBtnLeft.setVisibility(View.GONE);
        }
        // Colours are set again in each state because the same two buttons are reused by every
        // status method and would keep a colour from an earlier one.
        mBtnRight.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnRight.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnRight.setText(R.string.again_buy);
        // The lambda captures this orderInfo, so the buy router used on click is the one from the
        // load that set this listener.
        mBtnRight.setOnClickListener(view -> mPresenter.clickAgainBuy(orderInfo.getBuyRouter()));
        // 初始化评估报告按钮
        initAssessmentReport(orderInfo);
    }


    @Override
    public void showOrderCountDown(String msg) {
        // The countdown text is only set when the view exists; it is written even while another
        // state has the view hidden.
        if (tvTimeOut != null) {
            tvTimeOut.setText(msg);
        }
    }

    /**
     * 显示物流信息
     */
    @Override
    public void showOrderExpressInfo(String deliver, String deliverNo) {
        llExpress.setVisibility(View.VISIBLE);
        // Company and number are put on two lines, so "Courier A" and "123" show as "Courier A"
        // above "123".
        String text = deliver + "\n" + deliverNo;
        mTvLogistics.setText(text);
    }

    @Override
    public void showOrderGoodsWaitCofirm() {
        // Waiting for goods confirmation leaves only the right button, which confirms receipt.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnLeft.setVisibility(View.GONE);

        mBtnRight.setText(R.string.confirm_goods);
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored orderId is sent, not an id from the loaded data.
                mPresenter.confirmCompleted(orderId);
            }
        });
    }

    @Override
    public void showOrderHasPayment(OrderDetailsData orderInfo) {
        // A paid order has no right button; the left one appears only when the server flags a
        // refund button.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.GONE);
        // 增加退款的按钮
        if (orderInfo.isHasRefundButton()) {
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnLeft.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
            mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
            mBtnLeft.setText(R.string.refund);
            // The refund uses the id from the loaded order rather than the orderId field.
            mBtnLeft.setOnClickListener(view -> mPresenter.refund(orderInfo.getId()));
        } else {
            mBtnLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 加载订单信息
     */
    @Override
    public void showOrderInfo(OrderDetailsData orderInfo) {
        // Logs the loaded order id at error level under the tag "TAG".
        LogUtil.e("TAG",orderInfo.getId());
        mTvStatus.setText(orderInfo.getOrderProgressText());
        // 0 is passed as the placeholder drawable for the status icon.
        ImageLoader.getInstance().loadImage(this, orderInfo.getOrderProgressIcon(), mIvStatus, 0);
        // The form rows are set first, then the transfer records, which also recompute the refuse
        // reason each time an order is shown.
        setFormInfo(orderInfo);
        setFormTransferRecordInfo(orderInfo);
        mTvBuyermsg.setText(orderInfo.getMemo());
        // Token type 3 shows the subtotal as an LHP price; every other type shows it in RMB.
        if (orderInfo.getTokentype() == 3) {
            mTvSubtotalPrice.setLHPPrice(orderInfo.getTotalPrice());
        } else {
            mTvSubtotalPrice.setRMBPrice(orderInfo.getTotalPrice());
        }
        mTvPayInfo.setText(orderInfo.getOrderPayInfo());
        // The seller information is parsed as HTML; an empty value hides the provider line instead
        // of leaving old text.
        if (!StringUtil.isEmpty(orderInfo.getSaleInfo())) {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(Html.fromHtml(orderInfo.getSaleInfo()));
        } else {
            tvProvider.setVisibility(View.GONE);
        }
    }

    /**
     * 处理退款中
     */
    @Override
    public void showOrderRefunding(OrderDetailsData orderInfo) {
        // While a refund is pending the right button is hidden and the left one stays visible as a
        // label.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.GONE);

        mBtnLeft.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnLeft.setVisibility(View.VISIBLE);
        // The label only shows the refund is pending, so any listener from an earlier state is cleared.
        mBtnLeft.setOnClickListener(null);
        mBtnLeft.setText(R.string.wait_refund);
    }

    /**
     * 处理退款完成后
     */
    @Override
    public void showOrderRefundingDone(OrderDetailsData orderInfo) {
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);

        // After a refund the left label shows only when the server flags a refund button, and its
        // listener is cleared so it does nothing when tapped.
        mBtnLeft.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnLeft.setText(R.string.refund_down);
        mBtnLeft.setOnClickListener(null);
        mBtnLeft.setVisibility(orderInfo.isHasRefundButton() ? View.VISIBLE : View.GONE);
        // The right button offers buying again with the router from this order.
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setNormalStrokeColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnRight.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnRight.setText(R.string.again_buy);
        mBtnRight.setOnClickListener(view -> mPresenter.clickAgainBuy(orderInfo.getBuyRouter()));
    }

    /**
     * 显示服务待确认(服务结束)
     */
    @Override
    public void showOrderServiceWaitConfirm() {
        // Same buttons as the overload that takes the order data, but without setting up the
        // assessment report button.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnLeft.setVisibility(View.GONE);
        mBtnRight.setText(R.string.service_completed);
        mBtnRight.setOnClickListener(view -> mPresenter.confirmCompleted(orderId));
    }

    /**
     * @param orderType 0 仅上门 1仅接待 2线上咨询
     */
    @Override
    public void showOrderType(int orderType) {
        // Any value other than 0, 1 or 2 leaves the rows as they were; only case 2 also hides the
        // leaving-message row.
        switch (orderType) {
            case 0:
                llTelephone.setVisibility(View.GONE);
                llAdress.setVisibility(View.VISIBLE);
                break;
            case 1:
                llTelephone.setVisibility(View.VISIBLE);
                llAdress.setVisibility(View.GONE);
                break;
            case 2:
                llAdress.setVisibility(View.GONE);
                llTelephone.setVisibility(View.GONE);
                llLleavingmsg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 显示等待付款
     */
    @Override
    public void showOrderWaitPayment() {
        // The countdown view is shown here, and its text comes from showOrderCountDown.
        tvTimeOut.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setText(R.string.cancel_order);
        mBtnRight.setText(R.string.payment);
        // Cancelling and paying both act on the stored orderId; payment also passes isDirectPay as
        // read from the extras.
        mBtnLeft.setOnClickListener(view -> mPresenter.cancelOrder(orderId));
        mBtnRight.setOnClickListener(view -> mPresenter.paymentOrder(orderId, isDirectPay));
    }

    /**
     * 加载联系人信息
     */
    @Override
    public void showTelephone(String contactName, String contactPhone) {
        // Empty name or phone values are skipped, so the view keeps whatever text it already had.
        if (!StringUtil.isEmpty(contactName)) {
            tvContactName.setText(contactName);
        }
        if (!StringUtil.isEmpty(contactPhone)) {
            tvContactPhone.setText(contactPhone);
        }
    }

    @Override
    protected BuyerOrderDetailsContract.presenter createPresenter() {
        // The presenter is built with this activity as its view.
        return new BuyerOrderDetailsPresenter(this);
    }

    /**
     * 功能描述: 显示服务等待完成；供服务类订单显示
     */
    @Override
    public void showOrderServiceWaitConfirm(OrderDetailsData data) {
        // Unlike the no-argument version, this one also sets up the assessment report button from
        // the order data.
        tvTimeOut.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnLeft.setVisibility(View.GONE);

        mBtnRight.setText(R.string.service_completed);
        mBtnRight.setOnClickListener(view -> mPresenter.confirmCompleted(orderId));
        // 初始化评估报告
        initAssessmentReport(data);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buy_order_details;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {
        // Loading is shown and hidden through the base activity's load view.
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected void initData() {
        // Without extras orderId and isDirectPay stay null and isFromPayOrder stays false, but the
        // load is still requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            isFromPayOrder = bundle.getBoolean("isFromPayOrder", false);
            isDirectPay = bundle.getString("isDirectPay");
        }
        mPresenter.loadOrderDetails(orderId);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.order_details);
    }

    @Override
    protected void initView() {
        // The activity is the click listener for these three views, and onClick tells them apart
        // by id.
        llGoods.setOnClickListener(this);
        mLlChat.setOnClickListener(this);
        tvLookMore.setOnClickListener(this);
    }

    @Override
    public void navLeftOnclick(View view) {
        // The title-bar back is routed through the presenter with the same flag as the system
        // back.
        mPresenter.goBack(isFromPayOrder);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity only closes if the presenter's
        // goBack closes it.
        mPresenter.goBack(isFromPayOrder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rating screen started with request code 1 and returning RESULT_OK triggers a
        // reload.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPresenter.loadOrderDetails(orderId);
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the ids below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_goods:
                mPresenter.clickGoodsDetails();
                break;
            case R.id.ll_chat:
                mPresenter.clickChat();
                break;
            case R.id.tv_look_more:
                // The refuse form opens only when showRefuseReasonView found a record with a more
                // button, with its id passed as a string, type 1 and submitType "1".
                if (formTransferRecordListId > 0) {
                    Intent intent = new Intent(this, RefuseFormActivity.class);
                    intent.putExtra("id", String.valueOf(formTransferRecordListId));
                    intent.putExtra("type", 1);
                    intent.putExtra("submitType", "1");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        if (mPresenter != null) {
            mPresenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String id = intent.getStringExtra("orderId");
        // TextUtils.equals treats two nulls as equal, so the same order, or no id on both sides,
        // reloads in place.
        if (TextUtils.equals(id,orderId)) {
            if (mPresenter != null) {
                mPresenter.loadOrderDetails(orderId);
            }
        } else {
            // A different order id closes this screen and starts the new intent, so a fresh
            // instance shows the other order.
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示表单信息
     */
    private void setFormInfo(OrderDetailsData orderDetailsData) {
        // Order type 3 is shown as a form: goods, subtotal and leaving-message rows are hidden and
        // the form rows shown; other types leave these rows as they were.
        if (orderDetailsData.getOrderType() == 3) {
            // 表单信息
            llLleavingmsg.setVisibility(View.GONE);
            llGoods.setVisibility(View.GONE);
            mLlGoodsTotal.setVisibility(View.GONE);
            mLlApplyDoor.setVisibility(View.VISIBLE);
            mLlPay.setVisibility(View.VISIBLE);
            mRlTotalPrice.setVisibility(View.GONE);
            mFormInformation = orderDetailsData.getFormInformation();
            // Without form information both form rows are hidden again, so the apply-door and pay
            // rows never show empty.
            if (null != mFormInformation) {
                mTvText.setText(mFormInformation.getFormTitle());
                ImageLoader.getInstance().loadImage(this, mFormInformation.getFormIcon(), mIvFormIcon, 0);
                mTvServiceType.setText(mFormInformation.getFormServiceType());
                // The form price is shown as plain text with String.valueOf, unlike the goods
                // prices.
                mTvTotalPrice.setText(String.valueOf(mFormInformation.getFormPrice()));

                // Both rows open the same service detail, and the lambdas read mFormInformation
                // when clicked.
                mLlApplyDoor.setOnClickListener(view -> gotoServiceDetail(mFormInformation));
                mLlPay.setOnClickListener(view -> gotoServiceDetail(mFormInformation));
            } else {
                mLlApplyDoor.setVisibility(View.GONE);
                mLlPay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 进入对应的服务单详情页
     */
    private void gotoServiceDetail(OrderConfirmForm formInformation) {
        // The form's router value is handed to the router manager, which chooses the screen.
        RouterManager.getInstance().navigation(this, formInformation.getRouter());
    }

    private void setFormTransferRecordInfo(OrderDetailsData orderDetailsData) {
        List<FormTransferRecordList> transferRecordLists = orderDetailsData.getFormTransferRecordList();
        // The list is shown only when there are records; with none, its visibility is left
        // unchanged.
        if (null != transferRecordLists && transferRecordLists.size() > 0) {
            mXRecyclerView.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off, so the list does not take nested scroll events of
            // its own.
            mXRecyclerView.setNestedScrollingEnabled(false);
            ReceiverOrTransferInfomationAdapter adapter = new ReceiverOrTransferInfomationAdapter(this, transferRecordLists);
            mXRecyclerView.setAdapter(adapter);
        }
        // The refuse reason is recomputed even when there are no records, which clears one left
        // from an earlier load.
        showRefuseReasonView(orderDetailsData);
    }


    /**
     * 显示拒接理由
     */
    private void showRefuseReasonView(OrderDetailsData data) {
        // All refuse-reason views and the stored id are reset first, so a reload never shows a
        // reason or link from the previous order data.
        tvLookMore.setVisibility(View.GONE);
        mTvRefuseReason.setVisibility(View.GONE);
        mLlRefuseReason.setVisibility(View.GONE);
        formTransferRecordListId = -1;
        String reason = "";
        if (null != data.getFormTransferRecordList() && data.getFormTransferRecordList().size() > 0) {
            // Each record with display type "3" overwrites the reason, so the last such record's
            // reason is shown, with the look-more link only when that record has the more button.
            for (FormTransferRecordList recordList : data.getFormTransferRecordList()) {
                // Each type "3" record overwrites the reason and the link state, so records A
                // (type 3, more button, id 7) then B (type 3, no more button) leave B's reason, id
                // -1 and the link hidden.
                if (recordList.getTransferDisplayType().equals("3")) {
                    reason = recordList.getRefuseReason();
                    if (recordList.getHasShowMoreButton()) {
                        formTransferRecordListId = recordList.getId();
                        tvLookMore.setVisibility(View.VISIBLE);
                    } else {
                        formTransferRecordListId = -1;
                        tvLookMore.setVisibility(View.GONE);
                    }
                }
            }
        }
        // An empty reason, including when no type "3" record exists, leaves the reason row hidden.
        if (!TextUtils.isEmpty(reason)) {
            mLlRefuseReason.setVisibility(View.VISIBLE);
            mTvRefuseReason.setVisibility(View.VISIBLE);
            mTvRefuseReason.setText(reason);
        }
    }


    private void initAssessmentReport(OrderDetailsData orderInfo) {
        // The listener reads the form information id when clicked and opens the health assessment
        // detail with type "17" and the report title.
        mBtnOther.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "17");
            bundle.putString("title", getString(R.string.assessment_report));
            bundle.putString("formId", orderInfo.getFormInformation().getFormInformationId());
            ActivityStartUtil.gotoActivity(BuyerOrderDetailsActivity.this, HealthAssessmentDetailActivity.class, bundle);
        });
        // "0" and "1" hide the report button and "2" shows it with its label; any other state
        // leaves the button's visibility as it was.
        switch (orderInfo.getEvaluationReportState()) {
            case "0"://未生成评估报告
            case "1": //生成评估报告，非正常状态
                mBtnOther.setVisibility(View.GONE);
                break;
            case "2"://生成评估报告，正常状态
                mBtnOther.setText(" 查看评估报告 ");
                mBtnOther.setVisibility(View.VISIBLE);
                break;
        }

    }

}
