/*
 * Shows each settings entry as one row of a list. The adapter inflates the same row layout for
 * every item. For each position it copies the entry's name and icon into that row and leaves the
 * row's divider line showing.
 */
package com.fentedor.mediclientcbd.ui.personal.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.SettingFunData;

import java.util.List;

/**
 * describe： 设置首页
 */

public class MySettingListAdapter extends BaseRecyclerViewAdapter<SettingFunData>{

    public MySettingListAdapter(Context mContext, List<SettingFunData> mDatas) {
        super(mContext, R.layout.item_my_setting_fun_list_layout, mDatas);
    }

    @Override
    public void convert(BaseViewHolder holder, SettingFunData settingData, int position) {
        holder.setText(R.id.tv_name, settingData.getName());
        holder.setImageResource(R.id.iv_icon, settingData.getIcon());
        // Passing false makes the divider visible on every row, the last one included, because no
        // position is checked here.
        holder.setGone(R.id.line,false);
    }
}
