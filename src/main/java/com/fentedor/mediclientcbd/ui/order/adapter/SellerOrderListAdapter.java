/*
 * Binds each order in the seller-side list to one shared row layout: the buyer's avatar and name,
 * the goods image, tag and title, a count line, optional sale info and a price, then a status area
 * chosen by the order state string. convert fills the common fields and hands off to one of four
 * state handlers or a default. Each path sets the status text, its color and whether the button
 * container is shown, because rows are recycled and old values would otherwise carry over. Button
 * taps go to the presenter given through setPresenter. Avatar and name taps open a homepage screen
 * for the row's user.
 */
package com.fentedor.mediclientcbd.ui.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.OrderListData;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.order.contract.SellerOrderListContract;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class SellerOrderListAdapter extends BaseRecyclerViewAdapter<OrderListData> {

    /**
     * Set only through setPresenter; while it is null, the delivery and completion buttons do
     * nothing when tapped.
     */
    private SellerOrderListContract.presenter mPresenter;

    public SellerOrderListAdapter(Context context, List<OrderListData> data) {
        // Every row uses the same layout, so the state handlers show or hide parts of one shared
        // view tree instead of choosing a view type.
        super(context, R.layout.item_order_list_layout, data);
    }



    @Override
    public void convert(BaseViewHolder holder, final OrderListData item, int position) {

        CircleImageView ivUserPortrait = holder.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, item.getUserPortrait(), ivUserPortrait, R.drawable.ic_default_portrait);
        TextView tvUserName = holder.getView(R.id.tv_username);
        tvUserName.setText(item.getUserName());
        // Avatar and name open the same homepage, each through its own listener instance holding
        // this row's user id.
        ivUserPortrait.setOnClickListener(new PersonlInfoClick(item.getUserId()));
        tvUserName.setOnClickListener(new PersonlInfoClick(item.getUserId()));

        ImageView imageView = holder.getView(R.id.iv_image);
        ImageLoader.getInstance().loadImage(context, item.getGoodsIcon(), imageView, R.drawable.ic_default_image);

        holder.setText(R.id.tv_label, item.getGoodsTag());
        holder.setText(R.id.tv_title, item.getGoodsTitle());

        // The count line uses the goods or the service format string, and each gets getGoodsNum as
        // its argument.
        if (item.isGoods()) {
            holder.setText(R.id.tv_subtotalCount, String.format(CommonUtil.getString(R.string.subtotal_list_goods), item.getGoodsNum()));
        } else {
            holder.setText(R.id.tv_subtotalCount, String.format(CommonUtil.getString(R.string.subtotal_list_service), item.getGoodsNum()));
        }

        // Empty sale info hides the provider line (setGone with false means GONE). Otherwise the
        // line is shown and the text is parsed as HTML, so markup in it is rendered rather than
        // printed.
        if (StringUtil.isEmpty(item.getSaleInfo())) {
            holder.setGone(R.id.tv_provider, false);
        } else {
            holder.setGone(R.id.tv_provider, true);
            holder.setText(R.id.tv_provider, Html.fromHtml(item.getSaleInfo()));
        }

        ShowMorePriceTextView subtotalPrice = holder.getView(R.id.tv_subtotalPrice);

        // A token type of exactly 3 shows the total through setLHPPrice; any other value,
        // including 0, uses setRMBPrice.
        if (item.getTokentype() == 3) {
            subtotalPrice.setLHPPrice(item.getTotalPrice());
        } else {
            subtotalPrice.setRMBPrice(item.getTotalPrice());
        }

        // Switching on a String throws NullPointerException when the value is null, so every row
        // needs a non-null order state. Unknown states fall to the default branch.
        switch (item.getOrderState()) {
            case "SERVICE_DONE":
                handleCompleted(holder, item);
                break;

            case "PAY_PENDING":
                handleWaitPayment(holder, item);
                break;

            case "SERVICE_PENDING":
                handleHasPayment(holder, item);
                break;

            case "SERVICE_CONFIRM":
                handWaitConfirmed(holder, item);
                break;

            // Blanks the status and hides the button container, so a recycled row keeps no status
            // or buttons from a previous order.
            default:
                holder.setText(R.id.tv_status, "");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));
                holder.setGone(R.id.ll_container, false);
                break;
        }
    }

    /**
     * Status text depends on goods versus service, and the button container stays hidden.
     */
    private void handWaitConfirmed(BaseViewHolder holder, OrderListData item) {
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));
        if (item.isGoods()) {
            holder.setText(R.id.tv_status, R.string.has_shipped);
        } else {
            holder.setText(R.id.tv_status, R.string.has_service);
        }

        holder.setGone(R.id.ll_container, false);
    }

    /**
     * The only state that can show buttons. The left button is always hidden, and the right one
     * appears only when isHasServiceButton is true. Goods get a delivery-notice action that calls
     * clickSendExpress, and services a completed action that calls clickConfirmCompleted, both
     * with the order id. The listener is set again on every bind, replacing the one left from the
     * row's previous order.
     */
    private void handleHasPayment(BaseViewHolder holder, final OrderListData item) {
        holder.setText(R.id.tv_status, R.string.wait_confirm);
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));

        holder.setGone(R.id.ll_container, true);
        StateButton rightBtn = holder.getView(R.id.btn_right);
        StateButton leftBtn = holder.getView(R.id.btn_left);
        leftBtn.setVisibility(View.GONE);

        if (item.isHasServiceButton()) {
            rightBtn.setVisibility(View.VISIBLE);

            if (item.isGoods()) {
                rightBtn.setText(R.string.delivery_notice);
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.clickSendExpress(item.getId());
                        }
                    }
                });
            } else {
                rightBtn.setText(R.string.service_completed);
                rightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPresenter != null) {
                            mPresenter.clickConfirmCompleted(item.getId());
                        }
                    }
                });
            }
        } else {
            rightBtn.setVisibility(View.GONE);
        }
    }

    private void handleWaitPayment(BaseViewHolder holder, OrderListData item) {
        holder.setText(R.id.tv_status, R.string.wait_payment);
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));
        holder.setGone(R.id.ll_container, false);
    }

    private void handleCompleted(BaseViewHolder holder, OrderListData item) {
        holder.setText(R.id.tv_status, R.string.completed);
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_BE3468));
        holder.setGone(R.id.ll_container, false);
    }

    /**
     * Opens MyHomepageActivity with the captured id stored in the bundle under the key "memberId".
     */
    private class PersonlInfoClick implements View.OnClickListener {
        private String userId;

        public PersonlInfoClick(String id) {
            this.userId = id;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", userId);
            ActivityStartUtil.gotoActivity(context, MyHomepageActivity.class, bundle);
        }

    }


    /**
     * Needed before the right-hand buttons can reach a presenter; the adapter holds only this one
     * reference.
     */
    public void setPresenter(SellerOrderListContract.presenter presenter) {
        mPresenter = presenter;
    }
}
