/*
 * Shows selectable area rows, each with the item's name, and tracks one selected row by its
 * position. setSelectIndex stores that position and redraws every row so only the match is
 * highlighted.
 */
package com.fentedor.mediclientcbd.ui.personal.address.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.AreaData;

import java.util.List;

public class AreaListAdapter extends BaseRecyclerViewAdapter<AreaData> {
    /**
     * Starts at -1, so no row matches until setSelectIndex is called.
     */
    private int selectIndex = -1;

    public AreaListAdapter(Context context, List<AreaData> list) {
        super(context, R.layout.item_select_area_list_layout, list);
    }

    public void setSelectIndex(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, final AreaData item,int position) {
        helper.setText(R.id.tv_name, item.getName());
        // Only the row at selectIndex gets the accent colour and setGone(iv_select, true); every
        // other row gets the grey colour and false, so recycled rows drop an old highlight.
        if (position == selectIndex) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_BE3468));
            helper.setGone(R.id.iv_select, true);
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.color_4A4A4A));
            helper.setGone(R.id.iv_select, false);
        }
    }

    /**
     * Passes selectIndex to getItem unchanged, including -1 before any selection.
     */
    public AreaData getSelectItem() {
        return getItem(selectIndex);
    }
}
