/*
 * Shows release categories as rows with a background image loaded from the item's URL and the
 * category name. Each row's rules view forwards that item's rule URL to the OnRuleClick callback.
 * The host registers the callback through setOnRuleCallback, and until then taps are ignored.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.CategoryData;

import java.util.List;

public class ReleaseCategoryAdapter extends BaseRecyclerViewAdapter<CategoryData> {

    public ReleaseCategoryAdapter(Context context, List<CategoryData> dataList) {
        super(context, R.layout.item_release_category, dataList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CategoryData item, int position) {
        ImageView ivBg = (ImageView) baseViewHolder.getView(R.id.iv_bg);
        TextView tvCategory = (TextView) baseViewHolder.getView(R.id.tv_category);
        TextView tvRules = (TextView) baseViewHolder.getView(R.id.tv_rules);
        ImageLoader.getInstance().loadImage(context,
                item.getBackgroundUrl(), ivBg, R.color.color_9B9B9B);
        tvCategory.setText(item.getName());
        // The listener captures this row's item and is replaced on every bind, so a recycled row
        // reports the rule URL of the item it now shows, not one from an earlier bind.
        tvRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRuleClick != null) {
                    mOnRuleClick.onRuleClick(item.getRuleUrl());
                }
            }
        });
    }

    private OnRuleClick mOnRuleClick;

    public void setOnRuleCallback(OnRuleClick onRuleCallback){
        this.mOnRuleClick = onRuleCallback;
    }

    public interface OnRuleClick {
        void onRuleClick(String url);
    }
}
