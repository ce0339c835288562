/*
 * Binds certification category items into rows of item_certification_category, with the name and
 * the status text in two TextViews. The base adapter supplies the layout and the holder, and this
 * class only fills each row from its item.
 */
package com.fentedor.mediclientcbd.ui.certification.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.certification.CertificationListData;

import java.util.List;

public class CertificationCategoryAdapter extends BaseRecyclerViewAdapter<CertificationListData> {

    public CertificationCategoryAdapter(Context context, List<CertificationListData> list) {
        super(context, R.layout.item_certification_category, list);
    }

    /**
     * Puts the item's name and status straight into the views with no formatting, so a null value
     * shows as an empty view.
     */
    @Override
    public void convert(BaseViewHolder holder, CertificationListData data, int position) {
        TextView textName = holder.getView(R.id.tv_name);
        TextView tv_status = holder.getView(R.id.tv_status);
        textName.setText(data.getName());
        tv_status.setText(data.getStatus());
    }
}
