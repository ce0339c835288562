/*
 * Renders transaction detail rows as key/value pairs. A value whose item has a router path is
 * shown in an accent color and opens that path through RouterManager when tapped. Other values
 * keep the view's own text colors and get no click handler. Because rows are recycled, the first
 * binding of each value view stores its original ColorStateList in a tag so that later plain
 * bindings can restore it.
 */
package com.fentedor.mediclientcbd.ui.wallet.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.TransactionRecordData;

import java.util.List;

/**
 * 交易明细列表
 */
public class TransactionListAdapter extends BaseRecyclerViewAdapter<TransactionRecordData> {
    public TransactionListAdapter(Context context, List<TransactionRecordData> data) {
        super(context, R.layout.item_transaction_record_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, TransactionRecordData item, int position) {
        holder.setText(R.id.tv_name, item.getKey());
        holder.setText(R.id.tv_value, item.getValue());
        TextView valueView = holder.getView(R.id.tv_value);
        // The tag is written only once per view, before any accent color is applied, so it holds
        // the layout's colors rather than the accent.
        if (valueView.getTag(R.id.tv_value) == null) {
            valueView.setTag(R.id.tv_value, valueView.getTextColors());
        }

        if (!StringUtil.isEmpty(item.getRouter())) {
            holder.setTextColor(R.id.tv_value, ContextCompat.getColor(context, R.color.color_0088AD));
            holder.getView(R.id.tv_value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterManager.getInstance().navigation(context, item.getRouter());
                }
            });
        } else {
            valueView.setTextColor((ColorStateList) valueView.getTag(R.id.tv_value));
            // Clearing the listener stops a recycled row from still navigating to the previous
            // item's route.
            valueView.setOnClickListener(null);
        }
    }
}
