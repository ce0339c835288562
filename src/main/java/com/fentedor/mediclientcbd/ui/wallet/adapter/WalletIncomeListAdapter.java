/*
 * Builds a month-grouped income list with two row types: type 1 is a month header that can show a
 * filter button, and type 2 is one income entry. An entry shows a description, formatted time,
 * colored amount, token label and an optional tax line. The header type is passed to
 * PinnedHeaderSpanHelper both when the adapter attaches and when each row attaches, so header rows
 * span the full width. Both calls pass 1, which must stay equal to the header type given to
 * addItemType. Header taps reach the host only through the callback set with
 * setCallScreenCallback.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.List;

import pinnedheader.PinnedHeaderSpanHelper;

/**
 * 收入列表
 */
public class WalletIncomeListAdapter extends BaseMultiItemQuickAdapter<IncomeData, BaseViewHolder> {

    /**
     * Null until setCallScreenCallback is called; ClickScreen checks it, so a tap before then does
     * nothing.
     */
    private onClickScreenCallback mCallScreenCallback;
    /**
     * Read in convert, so changing it affects only headers bound afterwards; rows already shown
     * need a notify call to refresh.
     */
    private boolean isShowScreen = false;

    public WalletIncomeListAdapter(List<IncomeData> data) {
        super(data);
        addItemType(1, R.layout.item_wallet_stick_title_layout);
        addItemType(2, R.layout.item_wallet_income_list_layout);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // 标题类型的条目占满整行
        PinnedHeaderSpanHelper.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void convert(BaseViewHolder helper, IncomeData item) {
        switch (item.getItemType()) {
            case 1: {
                helper.setText(R.id.tv_duration, item.getMonth());
                if (isShowScreen) {
                    // setGone(id, true) makes the filter button visible, and false removes it from
                    // the layout.
                    helper.setGone(R.id.tv_screen, true);
                    helper.getView(R.id.tv_screen).setOnClickListener(new ClickScreen());
                } else {
                    helper.setGone(R.id.tv_screen, false);
                }
                break;
            }
            case 2: {
                helper.setText(R.id.tv_name, item.getDesc());
                //时间
                helper.setText(R.id.tv_date, DateUtil.formateTime(item.getDate(), "yyyy-MM-dd HH:mm:ss"));
                //入账总金额
                TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
                tvPrice.setText(item.getAmount());
                // The color is applied only when there is an amount, and getColorText must then be
                // a string Color.parseColor accepts, such as "#RRGGBB".
                if (!StringUtil.isEmpty(item.getAmount())) {
                    tvPrice.setTextColor(Color.parseColor(item.getColorText()));
                }
                //标签
                ShapeTextView tvLabel = (ShapeTextView) helper.getView(R.id.tv_label);
                // Token type 3 shows the R.string.wp label on color_4A4A4A, and type 4 shows "CNY"
                // on color_CD1818. Both colors are resolved through the context held by AppCache.
                switch (item.getTokentype()) {
                    case 3: {
                        tvLabel.setText(R.string.wp);
                        tvLabel.setNormalBackgroundColor(ContextCompat.getColor(AppCache.getContext(), R.color.color_4A4A4A));
                        break;
                    }
                    case 4: {
                        tvLabel.setText("CNY");
                        tvLabel.setNormalBackgroundColor(ContextCompat.getColor(AppCache.getContext(), R.color.color_CD1818));
                        break;
                    }
                }

                //税率
                if (StringUtil.isEmpty(item.getTallage())) {
                    helper.setGone(R.id.tv_tallage, false);
                } else {
                    helper.setGone(R.id.tv_tallage, true);
                    helper.setText(R.id.tv_tallage, item.getTallage());
                }
                break;
            }
        }

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        PinnedHeaderSpanHelper.onViewAttachedToWindow(holder, this, 1);
    }

    public void setShowScreen(boolean showScreen) {
        isShowScreen = showScreen;
    }

    public void setCallScreenCallback(onClickScreenCallback callScreenCallback) {
        this.mCallScreenCallback = callScreenCallback;
    }

    public interface onClickScreenCallback {
        void onClickScreen();
    }

    private class ClickScreen implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (mCallScreenCallback != null) {
                mCallScreenCallback.onClickScreen();
            }

        }
    }
}
