/*
 * Shows a bank-card list with two row kinds chosen by each item's type. Type 0 rows show only a
 * bank name and a divider. Type 1 rows show a card with name, number and icon on a rounded
 * background tinted from the item's color string. The constructor maps both types to their layouts
 * before any binding, and convert switches on the same two values.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;

import java.util.List;

/**
 * 我的银行卡列表
 */
public class MyBankCardListAdapter extends BaseMultiItemQuickAdapter<BankCardData, BaseViewHolder> {

    /**
     * Kept for the image loader and for the background's dimension lookup.
     */
    private Context mContext;

    public MyBankCardListAdapter(Context context, List<BankCardData> data) {
        super(data);
        this.mContext = context;
        addItemType(0, R.layout.item_wallet_add_account_list);
        addItemType(1, R.layout.item_my_bank_card_list_layout);
    }

    /**
     * 获取背景色的图片
     */
    private GradientDrawable getItemBackground(Context context, String color) {
        GradientDrawable drawable = new GradientDrawable();
        // With an empty color the drawable gets no fill, so only the corner radius applies. A
        // non-empty value goes through Color.parseColor, which accepts forms such as "#RRGGBB" and
        // throws IllegalArgumentException on text it cannot parse.
        if (!StringUtil.isEmpty(color))
            drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(context.getResources().getDimension(R.dimen.spacing_8));
        return drawable;
    }


    @Override
    protected void convert(BaseViewHolder helper, BankCardData item) {
        switch (item.getItemType()) {
            case 0: {
                helper.setText(R.id.tv_name, item.getBankName());
                // setGone(id, false) hides the divider, so the row at layout position 0 shows none
                // and every later row shows it.
                if (helper.getLayoutPosition() == 0) {
                    helper.setGone(R.id.line, false);
                } else {
                    helper.setGone(R.id.line, true);
                }
                break;
            }
            case 1: {
                helper.setText(R.id.tv_bankName, item.getBankName());
                helper.setText(R.id.tv_cardNumber, item.getCardNo());

                LinearLayout bg = (LinearLayout) helper.getView(R.id.ll_bank_bg);
                CircleImageView icon = (CircleImageView) helper.getView(R.id.iv_icon);

                bg.setBackground(getItemBackground(mContext, item.getBackgroundColor()));

                ImageLoader.getInstance().loadImage(mContext, item.getIcon(), icon, 0);
                break;
            }
        }
    }

}
