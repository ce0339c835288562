/*
 * Lists FamilyData real names with one row drawn as selected. mCurrentSelect holds that row's
 * position. It starts at 0, so the first member is selected until setCurrentSelect is called, and
 * that call redraws every row.
 */
package com.fentedor.mediclientcbd.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.FamilyData;

import java.util.List;

public class HomeFamilyAdapter extends BaseRecyclerViewAdapter<FamilyData> {

    private int mCurrentSelect = 0;

    public HomeFamilyAdapter(Context context, List<FamilyData> data) {
        super(context, R.layout.item_home_my_family_list, data);
    }

    public void setCurrentSelect(int currentSelect) {
        mCurrentSelect = currentSelect;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, FamilyData datum, int pos) {
        // Each row has two text views, and only one is shown: tv_select for the selected position
        // and tv_unselect for the others. Both carry the real name.
        if (pos == mCurrentSelect) {
            holder.setGone(R.id.tv_select,true);
            holder.setGone(R.id.tv_unselect,false);
            holder.setText(R.id.tv_select,datum.getRealname());
        } else {
            holder.setGone(R.id.tv_select,false);
            holder.setGone(R.id.tv_unselect,true);
            holder.setText(R.id.tv_unselect,datum.getRealname());
        }
    }
}
