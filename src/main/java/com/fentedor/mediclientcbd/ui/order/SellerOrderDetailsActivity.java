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

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.router.RouterManager;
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
import com.fentedor.mediclientcbd.ui.order.adapter.ReceiverOrTransferInfomationAdapter;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderDetailsContract;
import com.fentedor.mediclientcbd.ui.order.presenter.SellerOrderDetailsPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

/**
 * Order details seen by the seller (route "sellerOrderDetail", or a row of the seller order list):
 * buyer, address, goods or service form, and the actions of the order's state. A pending goods order
 * offers the delivery notice, a pending service order the "service completed" confirmation, and a
 * pending service form (order type 3) accept, transfer or refuse with the approval text typed below.
 * Views are bound by SellerOrderDetailsActivity_ViewBinding.
 */
public class SellerOrderDetailsActivity extends BaseCompatActivity<SellerOrderDetailsContract.presenter>
        implements SellerOrderDetailsContract.view {

    /** Request code of the delivery screen; its result reloads the order. */
    private static final int REQUEST_DELIVER = 1;
    /** Order type of a service form. */
    private static final int ORDER_TYPE_FORM = 3;

    TextView mTvStatus;
    ImageView mIvStatus;
    TextView mTvUsername;
    TextView mTvMobile;
    TextView mTvAddress;
    TextView mTvBuyermsg;
    ImageView mIvImage;
    TextView mTvTitle;
    TextView mTvDescribe;
    TextView mTvName;
    ShowMorePriceTextView mTvPrice;
    TextView tvGoodsNum;
    ShowMorePriceTextView mTvSubtotalPrice;
    TextView mTvLogistics;
    TextView mTvPayInfo;
    LinearLayout mLlChat;
    ShapeTextView mBtnLeft;
    StateButton mBtnRight;
    LinearLayout llExpress;
    LinearLayout llAdress;
    LinearLayout llTelephone;
    TextView tvContactName;
    TextView tvContactPhone;
    IconButton tvCall;
    LinearLayout llLleavingmsg;
    LinearLayout llGoods;
    LinearLayout mLlGoodsTotal;
    TextView tvProvider;
    TextView tvSubtotalCount;
    LinearLayout mLlApplyDoor;
    LinearLayout mLlPay;
    TextView mTvText;
    ImageView mIvFormIcon;
    TextView mTvTotalPrice;
    TextView mTvServiceType;
    XRecyclerView mXRecyclerView;
    RelativeLayout mRlTotalPrice;
    LinearLayout mLlBottomBtn;
    LinearLayout mLlAssessmentContent;
    TextView edAssessmentContent;
    TextView mTvLookMore;
    TextView mTvRefuseReason;
    TextView mTvAssessmentTitle;

    private String orderId;
    private int orderType = -1;
    /** Id of the refusal record whose form "look more" opens; -1 while there is none. */
    private int formTransferRecordListId = -1;

    @Override
    protected SellerOrderDetailsContract.presenter createPresenter() {
        return new SellerOrderDetailsPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_order_details;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.order_details);
    }

    @Override
    protected void initView() {
        llGoods.setOnClickListener(this);
        mLlChat.setOnClickListener(this);
        tvCall.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            if (StringUtil.isEmpty(orderId)) {
                orderId = bundle.getString("id");
            }
        }
        mPresenter.loadOrderDetails(orderId);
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
    public void showEmpty(String message) {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.ll_goods) {
            mPresenter.clickGoodsDetails();
        } else if (id == R.id.ll_chat) {
            mPresenter.clickChat();
        } else if (id == R.id.tv_callPhone) {
            mPresenter.onClickSendCall();
        }
    }

    /**
     * Look-more of a refusal, and accept / transfer / refuse of a pending service form.
     */
    void buttonClick(View view) {
        int id = view.getId();
        String content = edAssessmentContent.getText().toString().trim();
        if (id == R.id.tv_look_more) {
            if (formTransferRecordListId > 0) {
                Intent intent = new Intent(this, RefuseFormActivity.class);
                intent.putExtra("id", String.valueOf(formTransferRecordListId));
                intent.putExtra("type", 1);
                intent.putExtra("submitType", "1");
                startActivity(intent);
            }
        } else if (id == R.id.stv_accept) {
            mPresenter.acceptOrder(orderId, null, content);
        } else if (id == R.id.stv_transfer) {
            mPresenter.transferOrder(content);
        } else if (id == R.id.stv_refused) {
            mPresenter.refuseOrder(content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_DELIVER) {
            mPresenter.loadOrderDetails(orderId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String id = intent.getStringExtra("orderId");
        if (id == null || TextUtils.equals(id, orderId)) {
            mPresenter.loadOrderDetails(orderId);
        } else {
            finish();
            startActivity(intent);
        }
    }

    // ---- what the presenter shows ----

    @Override
    public void goneBottomView() {
        mLlBottomBtn.setVisibility(View.GONE);
        mLlAssessmentContent.setVisibility(View.GONE);
        mBtnLeft.setVisibility(View.GONE);
        mBtnRight.setVisibility(View.GONE);
    }

    /**
     * @param type 0 visit only (address), 1 reception only (telephone), 2 online consultation
     */
    @Override
    public void showOrderType(int type) {
        switch (type) {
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

    @Override
    public void showOrderInfo(OrderDetailsData data) {
        orderId = StringUtil.isEmpty(data.getId()) ? orderId : data.getId();
        orderType = data.getOrderType();
        mTvStatus.setText(data.getOrderProgressText());
        ImageLoader.getInstance().loadImage(this, data.getOrderProgressIcon(), mIvStatus, 0);
        setFormInfo(data);
        setFormTransferRecordInfo(data);
        mTvBuyermsg.setText(data.getMemo());
        if (data.getTokentype() == 3) {
            mTvSubtotalPrice.setLHPPrice(data.getTotalPrice());
        } else {
            mTvSubtotalPrice.setRMBPrice(data.getTotalPrice());
        }
        mTvPayInfo.setText(data.getOrderPayInfo());
        if (!StringUtil.isEmpty(data.getSaleInfo())) {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(Html.fromHtml(data.getSaleInfo()));
        } else {
            tvProvider.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddress(HarvestAddressData data) {
        mTvUsername.setText(data.getContactName());
        mTvMobile.setText(data.getContactPhone());
        mTvAddress.setText(data.getContactAddress());
    }

    @Override
    public void showGoodsInfo(ConfirmOrderData goods) {
        ImageLoader.getInstance().loadImage(this, goods.getIcon(), mIvImage, R.drawable.ic_default_image);
        mTvTitle.setText(goods.getTitle());
        mTvDescribe.setText(goods.getDescribe());
        mTvName.setText(goods.getContent());
        mTvPrice.setRMBPrice(goods.getPrice());
        if (goods.isAllowLhp()) {
            mTvPrice.setEqualLHpPrice(goods.getLhpPrice());
        }
        tvGoodsNum.setText("x" + goods.getNum());
        if (goods.isGoods()) {
            tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_goods), goods.getNum()));
        } else {
            tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_service), goods.getNum()));
        }
    }

    /**
     * The buyer's contact; the call button only when the order allows calling.
     */
    @Override
    public void showTelephone(String title, String userName, boolean showMsg) {
        if (!StringUtil.isEmpty(title)) {
            tvContactName.setText(title);
        }
        if (!StringUtil.isEmpty(userName)) {
            tvContactPhone.setText(userName);
        }
        tvCall.setVisibility(showMsg ? View.VISIBLE : View.GONE);
    }

    /**
     * Pending order. A service form is accepted, transferred or refused with the approval text; a
     * goods order gets its delivery notice; a service order is confirmed as completed.
     */
    @Override
    public void showOrderHasPayment(boolean isGoods) {
        mBtnLeft.setVisibility(View.GONE);
        if (orderType == ORDER_TYPE_FORM) {
            mBtnRight.setVisibility(View.GONE);
            mLlBottomBtn.setVisibility(View.VISIBLE);
            mLlAssessmentContent.setVisibility(View.VISIBLE);
            mTvAssessmentTitle.setVisibility(View.VISIBLE);
            return;
        }
        mLlBottomBtn.setVisibility(View.GONE);
        mLlAssessmentContent.setVisibility(View.GONE);
        mBtnRight.setVisibility(View.VISIBLE);
        if (isGoods) {
            mBtnRight.setText(R.string.delivery_notice);
            mBtnRight.setOnClickListener(v -> {
                mPresenter.clickSendExpress(orderId);
            });
        } else {
            showOrderServiceCompleted(orderId);
        }
    }

    @Override
    public void showOrderServiceCancel() {
        goneBottomView();
    }

    @Override
    public void showServiceRejected(String reason) {
        goneBottomView();
        if (!TextUtils.isEmpty(reason)) {
            mTvRefuseReason.setVisibility(View.VISIBLE);
            mTvRefuseReason.setText(reason);
        }
    }

    @Override
    public void showOrderHasShipped(String goodsDateTime, String nameAndTelephone) {
        llExpress.setVisibility(View.VISIBLE);
        mTvLogistics.setText(goodsDateTime + "\n" + nameAndTelephone);
    }

    @Override
    public void showOrderRefunding(OrderDetailsData data) {
        goneBottomView();
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
        mBtnLeft.setText(R.string.wait_refund);
        mBtnLeft.setOnClickListener(null);
    }

    /**
     * Completed order: the buyer's evaluation can be read once given.
     */
    @Override
    public void showOrderServiceCompleted(OrderDetailsData data) {
        goneBottomView();
        if ("2".equals(data.getOrderCommentState())) {
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_BE3468));
            mBtnLeft.setText(R.string.look_evaluation);
            mBtnLeft.setOnClickListener(v -> {
                Intent intent = new Intent(this, RatingOrderActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("type", 2);
                startActivity(intent);
            });
        }
    }

    /**
     * The seller confirms that the service is done.
     */
    @Override
    public void showOrderServiceCompleted(String orderId) {
        mLlBottomBtn.setVisibility(View.GONE);
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setText(R.string.service_completed);
        mBtnRight.setOnClickListener(v -> mPresenter.clickConfirmCompleted(orderId));
    }

    /**
     * Waiting for the buyer (confirmation or payment): no seller action.
     */
    @Override
    public void showOrderConfirmCompleted(OrderDetailsData data) {
        goneBottomView();
    }

    @Override
    public void showOrderRefundingDone(OrderDetailsData data) {
        goneBottomView();
        if (data.isHasRefundButton()) {
            mBtnLeft.setVisibility(View.VISIBLE);
            mBtnLeft.setTextColor(ContextCompat.getColor(this, R.color.color_4A4A4A));
            mBtnLeft.setText(R.string.refund_down);
            mBtnLeft.setOnClickListener(null);
        }
    }

    /**
     * Delivery filled in; the buyer has to confirm the receipt.
     */
    @Override
    public void showServiceReceiverd(OrderDetailsData data) {
        showServiceReceiverd(true);
    }

    @Override
    public void showServiceReceiverd(boolean isNoShowNextBtn) {
        goneBottomView();
        if (!isNoShowNextBtn) {
            showOrderServiceCompleted(orderId);
        }
    }

    // ---- form orders ----

    private void setFormInfo(OrderDetailsData data) {
        if (data.getOrderType() != ORDER_TYPE_FORM) {
            return;
        }
        llLleavingmsg.setVisibility(View.GONE);
        llGoods.setVisibility(View.GONE);
        mLlGoodsTotal.setVisibility(View.GONE);
        mRlTotalPrice.setVisibility(View.GONE);
        final OrderConfirmForm form = data.getFormInformation();
        if (form != null) {
            mLlApplyDoor.setVisibility(View.VISIBLE);
            mLlPay.setVisibility(View.VISIBLE);
            mTvText.setText(form.getFormTitle());
            ImageLoader.getInstance().loadImage(this, form.getFormIcon(), mIvFormIcon, 0);
            mTvServiceType.setText(form.getFormServiceType());
            mTvTotalPrice.setText(String.valueOf(form.getFormPrice()));
            View.OnClickListener open = v -> RouterManager.getInstance().navigation(this, form.getRouter());
            mLlApplyDoor.setOnClickListener(open);
            mLlPay.setOnClickListener(open);
        } else {
            mLlApplyDoor.setVisibility(View.GONE);
            mLlPay.setVisibility(View.GONE);
        }
    }

    private void setFormTransferRecordInfo(OrderDetailsData data) {
        List<FormTransferRecordList> records = data.getFormTransferRecordList();
        if (records != null && !records.isEmpty()) {
            mXRecyclerView.setVisibility(View.VISIBLE);
            mXRecyclerView.setNestedScrollingEnabled(false);
            mXRecyclerView.setAdapter(new ReceiverOrTransferInfomationAdapter(this, records));
        }
        mTvLookMore.setVisibility(View.GONE);
        mTvRefuseReason.setVisibility(View.GONE);
        formTransferRecordListId = -1;
        String reason = "";
        if (records != null) {
            for (FormTransferRecordList record : records) {
                if ("3".equals(record.getTransferDisplayType())) {
                    reason = record.getRefuseReason();
                    if (record.getHasShowMoreButton()) {
                        formTransferRecordListId = record.getId();
                        mTvLookMore.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(reason)) {
            mTvRefuseReason.setVisibility(View.VISIBLE);
            mTvRefuseReason.setText(reason);
        }
    }
}
