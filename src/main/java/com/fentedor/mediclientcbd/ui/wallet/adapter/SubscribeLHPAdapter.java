/*
 * Binds one subscribable currency per row through the base adapter's convert callback. The name,
 * unit, total and total value go into text views. The icon URL is handed to the shared ImageLoader
 * singleton, with the row's CircleImageView as the target.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.CurrencyTypeData;

import java.util.List;

/**
 * 申购LHP列表
 */
public class SubscribeLHPAdapter extends BaseRecyclerViewAdapter<CurrencyTypeData> {
    public SubscribeLHPAdapter(Context context, List<CurrencyTypeData> data) {
        super(context, R.layout.item_subscribe_currency_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CurrencyTypeData item, int position) {
        CircleImageView ic_icon = (CircleImageView) holder.getView(R.id.ic_icon);
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_unit, item.getUnit());
        holder.setText(R.id.tv_price, item.getTotal());
        holder.setText(R.id.tv_valuation, item.getTotalValue());
        // context is not declared in this class, so it comes from BaseRecyclerViewAdapter.
        ImageLoader.getInstance().loadImage(context, item.getIcon(), ic_icon, 0);
    }
}
