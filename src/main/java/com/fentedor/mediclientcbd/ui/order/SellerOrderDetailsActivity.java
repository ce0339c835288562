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
 * 卖家订单详情界面: the seller's side of one order (opened from the seller order list and the
 * "sellerOrderDetail" route with the extra "orderId"). The presenter picks the state views; this
 * screen shows them and hands the seller's actions (ship, confirm completion, accept, transfer,
 * refuse, chat, call) back to it. Views are bound by SellerOrderDetailsActivity_ViewBinding.
 */
public class SellerOrderDetailsActivity extends BaseCompatActivity<SellerOrderDetailsContract.presenter>
        implements SellerOrderDetailsContract.view {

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
    /** Holds the accept, transfer and refuse buttons of an order waiting for the seller. */
    LinearLayout mLlBottomBtn;
    LinearLayout mLlAssessmentContent;
    TextView edAssessmentContent;
    TextView mTvLookMore;
    TextView mTvRefuseReason;
    TextView mTvAssessmentTitle;

    private String orderId;
    private int orderType;
    /** The refusal record whose form "look more" opens; -1 while none offers it. */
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
        mLlChat.setOnClickListener(this);
        llGoods.setOnClickListener(this);
        tvCall.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
        mPresenter.loadOrderDetails(orderId);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_chat:
                mPresenter.clickChat();
                break;
            case R.id.ll_goods:
                mPresenter.clickGoodsDetails();
                break;
            case R.id.tv_callPhone:
                mPresenter.onClickSendCall();
                break;
        }
    }

    /**
     * Click target of the look-more link and the accept, transfer and refuse buttons.
     */
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_more:
                if (formTransferRecordListId > 0) {
                    Intent intent = new Intent(this, RefuseFormActivity.class);
                    intent.putExtra("id", String.valueOf(formTransferRecordListId));
                    intent.putExtra("type", 1);
                    intent.putExtra("submitType", "1");
                    startActivity(intent);
                }
                break;
            case R.id.stv_accept:
                mPresenter.acceptOrder(orderId, null, null);
                break;
            case R.id.stv_transfer:
                mPresenter.transferOrder(null);
                break;
            case R.id.stv_refused:
                mPresenter.refuseOrder(null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the shipping screen; once the express is sent the order is reloaded.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPresenter.loadOrderDetails(orderId);
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {
    }

    @Override
    public void goneBottomView() {
        mLlBottomBtn.setVisibility(View.GONE);
        mBtnLeft.setVisibility(View.GONE);
        mBtnRight.setVisibility(View.GONE);
    }

    /**
     * @param type 0 仅上门 1仅接待 2线上咨询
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
        orderType = data.getOrderType();
        mTvStatus.setText(data.getOrderProgressText());
        ImageLoader.getInstance().loadImage(this, data.getOrderProgressIcon(), mIvStatus, 0);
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
        setFormInfo(data);
        setFormTransferRecordInfo(data);
    }

    @Override
    public void showAddress(HarvestAddressData data) {
        mTvUsername.setText(data.getContactName());
        mTvMobile.setText(data.getContactPhone());
        mTvAddress.setText(data.getContactAddress());
    }

    @Override
    public void showGoodsInfo(ConfirmOrderData goodsInfo) {
        ImageLoader.getInstance().loadImage(this, goodsInfo.getIcon(), mIvImage, R.drawable.ic_default_image);
        mTvTitle.setText(goodsInfo.getTitle());
        mTvDescribe.setText(goodsInfo.getDescribe());
        mTvName.setText(goodsInfo.getContent());
        mTvPrice.setRMBPrice(goodsInfo.getPrice());
        if (goodsInfo.isAllowLhp()) {
            mTvPrice.setEqualLHpPrice(goodsInfo.getLhpPrice());
        }
        tvGoodsNum.setText("x" + goodsInfo.getNum());
        if (goodsInfo.isGoods()) {
            tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_goods), goodsInfo.getNum()));
        } else {
            tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_service), goodsInfo.getNum()));
        }
    }

    /**
     * The buyer's name and (masked) phone; the call button only when the order allows a call.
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
     * A paid order waiting for the seller: goods are shipped, a form order is accepted,
     * transferred or refused, any other service is confirmed as done.
     */
    @Override
    public void showOrderHasPayment(boolean isGoods) {
        mBtnLeft.setVisibility(View.GONE);
        if (!isGoods && orderType == 3) {
            mBtnRight.setVisibility(View.GONE);
            mLlBottomBtn.setVisibility(View.VISIBLE);
            return;
        }
        mLlBottomBtn.setVisibility(View.GONE);
        mBtnRight.setVisibility(View.VISIBLE);
        if (isGoods) {
            mBtnRight.setText(R.string.delivery_notice);
            mBtnRight.setOnClickListener(view -> mPresenter.clickSendExpress(orderId));
        } else {
            mBtnRight.setText(R.string.service_completed);
            mBtnRight.setOnClickListener(view -> mPresenter.clickConfirmCompleted(orderId));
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
        mLlBottomBtn.setVisibility(View.GONE);
        mBtnRight.setVisibility(View.GONE);
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setText(R.string.wait_refund);
    }

    @Override
    public void showOrderServiceCompleted(OrderDetailsData data) {
        showOrderServiceCompleted(data.getId());
    }

    @Override
    public void showOrderServiceCompleted(String orderId) {
        goneBottomView();
        mBtnLeft.setVisibility(View.VISIBLE);
        mBtnLeft.setText(R.string.completed);
    }

    /**
     * After the seller has accepted or confirmed, the bottom actions go and the buyer's comment,
     * if any, is shown.
     */
    @Override
    public void showOrderConfirmCompleted(OrderDetailsData data) {
        goneBottomView();
        if (!TextUtils.isEmpty(data.getMemo())) {
            mLlAssessmentContent.setVisibility(View.VISIBLE);
            edAssessmentContent.setText(data.getMemo());
        } else {
            mLlAssessmentContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrderRefundingDone(OrderDetailsData data) {
        goneBottomView();
        mBtnLeft.setVisibility(data.isHasRefundButton() ? View.VISIBLE : View.GONE);
        mBtnLeft.setText(R.string.refund_down);
    }

    @Override
    public void showServiceReceiverd(OrderDetailsData data) {
        showServiceReceiverd(false);
    }

    @Override
    public void showServiceReceiverd(boolean isNoShowNextBtn) {
        mLlBottomBtn.setVisibility(View.GONE);
        mBtnLeft.setVisibility(View.GONE);
        if (isNoShowNextBtn) {
            mBtnRight.setVisibility(View.GONE);
        } else {
            mBtnRight.setVisibility(View.VISIBLE);
            mBtnRight.setText(R.string.service_completed);
            mBtnRight.setOnClickListener(view -> mPresenter.clickConfirmCompleted(orderId));
        }
    }

    /**
     * A form order (type 3) shows the form rows instead of the goods rows.
     */
    private void setFormInfo(OrderDetailsData data) {
        if (data.getOrderType() != 3) {
            return;
        }
        llLleavingmsg.setVisibility(View.GONE);
        llGoods.setVisibility(View.GONE);
        mLlGoodsTotal.setVisibility(View.GONE);
        mRlTotalPrice.setVisibility(View.GONE);
        OrderConfirmForm form = data.getFormInformation();
        if (form != null) {
            mLlApplyDoor.setVisibility(View.VISIBLE);
            mLlPay.setVisibility(View.VISIBLE);
            mTvText.setText(form.getFormTitle());
            ImageLoader.getInstance().loadImage(this, form.getFormIcon(), mIvFormIcon, 0);
            mTvServiceType.setText(form.getFormServiceType());
            mTvTotalPrice.setText(String.valueOf(form.getFormPrice()));
            mLlApplyDoor.setOnClickListener(view -> RouterManager.getInstance().navigation(this, form.getRouter()));
            mLlPay.setOnClickListener(view -> RouterManager.getInstance().navigation(this, form.getRouter()));
        } else {
            mLlApplyDoor.setVisibility(View.GONE);
            mLlPay.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the transfer records and shows the last refusal reason, with "look more" when that
     * record offers its form.
     */
    private void setFormTransferRecordInfo(OrderDetailsData data) {
        mTvLookMore.setVisibility(View.GONE);
        mTvRefuseReason.setVisibility(View.GONE);
        formTransferRecordListId = -1;
        List<FormTransferRecordList> records = data.getFormTransferRecordList();
        String reason = "";
        if (records != null && records.size() > 0) {
            mXRecyclerView.setVisibility(View.VISIBLE);
            mXRecyclerView.setNestedScrollingEnabled(false);
            mXRecyclerView.setAdapter(new ReceiverOrTransferInfomationAdapter(this, records));
            for (FormTransferRecordList record : records) {
                if ("3".equals(record.getTransferDisplayType())) {
                    reason = record.getRefuseReason();
                    if (record.getHasShowMoreButton()) {
                        formTransferRecordListId = record.getId();
                        mTvLookMore.setVisibility(View.VISIBLE);
                    } else {
                        formTransferRecordListId = -1;
                        mTvLookMore.setVisibility(View.GONE);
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
