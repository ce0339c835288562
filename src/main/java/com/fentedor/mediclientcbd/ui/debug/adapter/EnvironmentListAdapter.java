/*
 * Lists environment entries as "name：url" rows and marks at most one row, the one at checkIndex,
 * with a visible check icon. setCheckIndex moves the mark and redraws all rows, and getSelectItem
 * returns the entry at that index.
 */
package com.fentedor.mediclientcbd.ui.debug.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.EnvironmentData;

import java.util.List;

public class EnvironmentListAdapter extends BaseRecyclerViewAdapter<EnvironmentData> {
    /**
     * -1 matches no position, so no row shows the check until setCheckIndex is called.
     */
    private int checkIndex = -1;

    public EnvironmentListAdapter(List<EnvironmentData> data) {
        super(R.layout.item_environment_list_layout, data);
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, EnvironmentData item, int position) {
        helper.setText(R.id.tv_url,
                item.getName() + "：" + item.getUrl());
        if (checkIndex == position){
            helper.setVisible(R.id.iv_check,true);
        }else {
            helper.setVisible(R.id.iv_check,false);
        }
    }
    public EnvironmentData getSelectItem(){
        return getItem(checkIndex);
    }
}
