/*
 * Binds region entries into a plain list where each row shows a region's Chinese name and its
 * dialing prefix, using the same item layout as the indexed region picker.
 */
package com.fentedor.mediclientcbd.ui.login.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.RegionData;

import java.util.List;

public class SearchRegionAdapter extends BaseRecyclerViewAdapter<RegionData> {


    public SearchRegionAdapter(Context context, List<RegionData> mModelDatas) {
        super(context, R.layout.item_select_region_list_layout, mModelDatas);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, RegionData data, int position) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvCode = baseViewHolder.getView(R.id.tv_code);
        // Name and prefix are copied straight from the RegionData entry with no formatting, so the
        // prefix appears exactly as stored, e.g. "+86".
        tvName.setText(data.getCn_name());
        tvCode.setText(data.getPrefix());
    }
}
