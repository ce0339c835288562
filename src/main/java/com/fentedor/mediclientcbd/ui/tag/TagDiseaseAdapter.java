/*
 * Renders each disease tag in the right list as its name plus a checked or unchecked icon chosen
 * by its selected flag. The item layout and data list go to the base adapter.
 */
package com.fentedor.mediclientcbd.ui.tag;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class TagDiseaseAdapter extends BaseRecyclerViewAdapter<TagData> {

    @Override
    public void convert(BaseViewHolder helper, TagData item, int position) {
        helper.setText(R.id.tv_name,item.getName());
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_select_members_selected : R.drawable.ic_select_members_normal);
    }

    public TagDiseaseAdapter(Context context, List<TagData> datas) {
        super(context, R.layout.item_disease_tag, datas);
    }
}
