/*
 * Binds each family member's real name and username into a list row, and when the type set through
 * setType is 1 it also shows the row's selection icon.
 */
package com.fentedor.mediclientcbd.ui.family.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.FamilyData;

import java.util.List;

public class MyFamilyListAdapter extends BaseRecyclerViewAdapter<FamilyData> {

    /**
     * Row mode, 0 by default; only the value 1 changes binding, by making the selection icon
     * visible.
     */
    private int mType;

    public MyFamilyListAdapter(Context context, List<FamilyData> list) {
        super(context, R.layout.item_my_family_list_layout, list);
    }

    @Override
    public void convert(BaseViewHolder holder, FamilyData item, int position) {
        holder.setText(R.id.tv_name, item.getRealname());
        holder.setText(R.id.tv_phone, item.getUsername());
        // Any other value never touches the icon's visibility.
        if (mType == 1) {
            holder.setVisible(R.id.iv_family_selection, true);
        }
    }

    public void setType(int type) {
        this.mType = type;
    }
}
