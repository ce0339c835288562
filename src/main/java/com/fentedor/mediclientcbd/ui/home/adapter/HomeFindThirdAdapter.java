/*
 * Renders FindThirdMenuList names as popup items and highlights one of them. The highlighted
 * position is fixed when the adapter is built, because mSelectdPosition is assigned only in the
 * constructor. Showing a different highlight takes a new adapter.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.home.homefind.FindThirdMenuList;

import java.util.List;

public class HomeFindThirdAdapter extends BaseRecyclerViewAdapter<FindThirdMenuList> {

    private int mSelectdPosition;

    public HomeFindThirdAdapter(List<FindThirdMenuList> data,int position) {
        super(R.layout.item_pop_window_home_find, data);
        this.mSelectdPosition = position;
    }

    @Override
    public void convert(BaseViewHolder holder, FindThirdMenuList findThirdMenuList, int position) {
        holder.setText(R.id.tv_content,findThirdMenuList.getName());
        TextView textView = holder.getView(R.id.tv_content);
        // The selected item gets color_7C223E text on the select background. Every other item gets
        // color_FFFFFF text on the unselect background. Both branches set the style on each bind,
        // so a recycled view does not keep a stale highlight.
        if (mSelectdPosition == position) {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_7C223E));
            textView.setBackgroundResource(R.drawable.find_item_select_background);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFFF));
            textView.setBackgroundResource(R.drawable.find_item_unselect_background);
        }
    }
}
