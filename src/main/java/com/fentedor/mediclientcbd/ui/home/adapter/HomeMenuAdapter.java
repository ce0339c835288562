/*
 * Builds home menu rows from MenuData, each with a name, a local drawable icon, an optional
 * reminder dot and a divider line. The divider is drawn only at group boundaries. isShowGroupLine
 * finds these by comparing an item's group with the group of the item before it.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.MenuData;

import java.util.List;

public class HomeMenuAdapter extends BaseRecyclerViewAdapter<MenuData> {

    public HomeMenuAdapter(Context context, List<MenuData> data) {
        super(context, R.layout.item_home_menu_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder holder, MenuData menuData, final int position) {
        TextView textView = holder.getView(R.id.tv_name);
        ImageView imageView = holder.getView(R.id.iv_image);
        View viewLine = holder.getView(R.id.line);
        textView.setText(menuData.getName());
        // getId is used directly as a drawable resource id, so it must name a drawable in this
        // app.
        imageView.setImageResource(menuData.getId());
        if (menuData.isRemind()) {
            holder.setGone(R.id.iv_dot,true);
        } else {
            holder.setGone(R.id.iv_dot,false);
        }
        if (isShowGroupLine(position)) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * group 相同 需不显示线
     */
    private boolean isShowGroupLine(int position) {

        // The first row has no previous row to compare with, so it never gets a line.
        if (position == 0) {
            return false;
        }

        String group = get(position).getGroup();
        String groupPre = get(position - 1).getGroup();

        // TextUtils.equals treats two null groups as equal. For groups A, A, B, the line appears
        // only above position 2.
        return !TextUtils.equals(group, groupPre);
    }
}
