/*
 * Binds one row of the buyer's order list: the user's portrait and name, the goods icon, tag and
 * title, a count line worded for goods or services, optional sale info and the total price. The
 * order state string then picks a handler. The handler sets the status label and its color and
 * decides whether the action container with its two buttons is shown and what the buttons do.
 * Cancel and confirm go through the presenter passed to setPresenter and do nothing until one is
 * set. Payment, buy-again and profile taps start screens directly.
 */
package com.fentedor.mediclientcbd.ui.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.order.PaymentActivity;
import com.fentedor.mediclientcbd.ui.order.contract.BuyerOrderListContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class BuyerOrderListAdapter extends BaseRecyclerViewAdapter<OrderListData> {
    /**
     * Null until setPresenter is called; action buttons that need it check for null.
     */
    private BuyerOrderListContract.presenter mPresenter;

    public BuyerOrderListAdapter(Context context, List<OrderListData> data){
        super(context, R.layout.item_order_list_layout, data);
    }

    public void setPresenter(BuyerOrderListContract.presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderListData item, int position) {
        CircleImageView iv_portrait = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, item.getUserPortrait(), iv_portrait, R.drawable.ic_default_portrait);
        TextView tvName = helper.getView(R.id.tv_username);
        tvName.setText(item.getUserName());
        // The portrait and the name each get their own listener, which opens that user's homepage.
        iv_portrait.setOnClickListener(new PersonlInfoClick(item.getUserId()));
        tvName.setOnClickListener(new PersonlInfoClick(item.getUserId()));

        ImageView goodIconImageView = helper.getView(R.id.iv_image);
        ImageLoader.getInstance().loadImage(context, item.getGoodsIcon(), goodIconImageView, R.drawable.ic_default_image);
        helper.setText(R.id.tv_label, item.getGoodsTag());
        helper.setText(R.id.tv_title, item.getGoodsTitle());
        // Goods and services use different format strings for the item count.
        if(item.isGoods()){
            helper.setText(R.id.tv_subtotalCount, String.format(CommonUtil.getString(R.string.subtotal_list_goods), item.getGoodsNum()));
        }else {
            helper.setText(R.id.tv_subtotalCount, String.format(CommonUtil.getString(R.string.subtotal_list_service), item.getGoodsNum()));
        }
        // The provider line is shown only when sale info is non-empty, and it is rendered as HTML.
        if (StringUtil.isEmpty(item.getSaleInfo())) {
            helper.setGone(R.id.tv_provider,false);
        } else {
            helper.setGone(R.id.tv_provider, true);
            helper.setText(R.id.tv_provider, Html.fromHtml(item.getSaleInfo()));
        }
        ShowMorePriceTextView allPriceTextView = helper.getView(R.id.tv_subtotalPrice);
        // token type 3 is priced in LHP, everything else in RMB
        if(item.getTokentype() == 3){
            allPriceTextView.setLHPPrice(item.getTotalPrice());
        } else {
            allPriceTextView.setRMBPrice(item.getTotalPrice());
        }
        // The order state must be non-null, since a switch on a null String throws
        // NullPointerException. A state not listed here leaves the status text, color and buttons
        // from the row's previous bind.
        switch (item.getOrderState()) {
            case "PAY_PENDING":
                handleWaitPayment(helper, item);
                break;
            case "SERVICE_PENDING":
                handleWaitPending(helper, item);
                break;
            case "SERVICE_CONFIRM":
                handleWaitConfirmed(helper, item);
                break;
            case "SERVICE_DONE":
                handleCompleted(helper, item);
                break;
            case "SERVICE_CANCEL":
                handleHaveCancel(helper, item);
                break;
            case "REFUNDING":
                handleRefund(helper, item, false);
                break;
            case "REFUNDING_DONE":
                handleRefund(helper, item, true);
                break;
        }
    }

    private void handleWaitPayment(BaseViewHolder helper, OrderListData item) {
        helper.setText(R.id.tv_status, R.string.wait_payment);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));

        // Both buttons are made visible because another state may have hidden one of them on a
        // recycled row.
        helper.setGone(R.id.ll_container, true);

        Button btnLeft = (StateButton) helper.getView(R.id.btn_left);
        Button btnRight = (StateButton) helper.getView(R.id.btn_right);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.cancel_order);
        btnRight.setText(R.string.payment);

        // Listeners are replaced on every bind, so a recycled row acts on the current order's id.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.cancelOrder(item.getId());
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment screen receives the order id under the key "orderId".
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                ActivityStartUtil.gotoActivity(mContext, PaymentActivity.class, bundle);
            }
        });


    }

    /**
     * Service not yet started: same label and color as the confirm step, but no actions, so the
     * container is hidden.
     */
    private void handleWaitPending(BaseViewHolder helper, OrderListData item) {
        helper.setText(R.id.tv_status, R.string.wait_confirm);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));

        helper.setGone(R.id.ll_container, false);
    }

    private void handleWaitConfirmed(BaseViewHolder helper, OrderListData item) {
        helper.setText(R.id.tv_status, R.string.wait_confirm);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));

        helper.setGone(R.id.ll_container, true);
        // The variable names are crossed: btnLeft holds the right-hand view, which shows the
        // single action, and the left-hand view is hidden.
        Button btnLeft = (StateButton) helper.getView(R.id.btn_right);
        Button btnRight = (StateButton) helper.getView(R.id.btn_left);
        btnRight.setVisibility(View.GONE);
        btnLeft.setVisibility(View.VISIBLE);
        // The label reads as goods receipt for goods and as service completion otherwise; both
        // call confirmCompleted with the order id.
        if(item.isGoods()){
            btnLeft.setText(R.string.confirm_goods);
        }else {
            btnLeft.setText(R.string.service_completed);
        }
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.confirmCompleted(item.getId());
                }
            }
        });
    }

    private void handleCompleted(BaseViewHolder helper, OrderListData item) {
        helper.setText(R.id.tv_status, R.string.completed);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));

        // Only one button is shown; the right one is hidden in case a pay-pending bind showed it
        // on this recycled row.
        helper.setGone(R.id.ll_container, true);
        Button btnLeft = (StateButton) helper.getView(R.id.btn_left);
        Button btnRight = (StateButton) helper.getView(R.id.btn_right);
        btnRight.setVisibility(View.GONE);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.again_buy);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy-again navigates through the item's router string and does nothing when that
                // string is empty.
                if(!TextUtils.isEmpty(item.getBuyRouter())) {
                    RouterManager.getInstance().navigation(mContext, item.getBuyRouter());
                }
            }
        });
    }

    /**
     * Closed orders use the grey color and hide all actions.
     */
    private void handleHaveCancel(BaseViewHolder helper, OrderListData item) {
        helper.setText(R.id.tv_status, R.string.transaction_closure);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_9B9B9B));

        helper.setGone(R.id.ll_container, false);
    }


    /**
     * isDown picks the finished-refund label over the pending one; both use grey and hide the
     * action container.
     */
    private void handleRefund(BaseViewHolder helper, OrderListData item, boolean isDown) {
        helper.setText(R.id.tv_status, isDown ? R.string.refund_down : R.string.wait_refund);
        helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_9B9B9B));

        helper.setGone(R.id.ll_container, false);
    }

    /**
     * Click listener that carries a user id and opens MyHomepageActivity with it under the key
     * "memberId".
     */
    private class PersonlInfoClick implements View.OnClickListener {
        private String userId;
        public PersonlInfoClick(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", userId);
            ActivityStartUtil.gotoActivity(context, MyHomepageActivity.class, bundle);
        }
    }
}
