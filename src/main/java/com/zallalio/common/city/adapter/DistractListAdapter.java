/*
 * Shows a list of DistractList items, one item_distract_list row each, with the item's name in
 * tv_distract. The click listener override only hands it on to the base adapter.
 */
package com.zallalio.common.city.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.city.model.DistractList;

import java.util.List;

import fentedor.com.common.R;

/**
 * des:区县适配器
 */

public class DistractListAdapter extends BaseRecyclerViewAdapter<DistractList> {



    public DistractListAdapter(List<DistractList> data) {
        super(R.layout.item_distract_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, DistractList item, int position) {
        holder.setText(R.id.tv_distract, item.getName());

    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Adds nothing to the base behaviour; the listener is stored exactly as the base adapter
        // stores it.
        super.setOnItemClickListener(onItemClickListener);

    }
}
