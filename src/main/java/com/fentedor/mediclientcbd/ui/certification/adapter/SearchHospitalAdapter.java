/*
 * Binds hospital search results into rows of item_hospital_search, showing each hospital's name
 * and an address line.
 */
package com.fentedor.mediclientcbd.ui.certification.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.certification.HospitalData;

import java.util.List;

public class SearchHospitalAdapter extends BaseRecyclerViewAdapter<HospitalData> {

    public SearchHospitalAdapter(Context context, List<HospitalData> list) {
        super(context, R.layout.item_hospital_search, list);
    }

    @Override
    public void convert(BaseViewHolder holder, HospitalData data, int position) {
        TextView tv_hospital_name = holder.getView(R.id.tv_hospital_name);
        TextView tv_hospital_address = holder.getView(R.id.tv_hospital_address);

        tv_hospital_name.setText(data.getName());
        // With no address on the item, one is built by joining the province, city, district and
        // town names with no separators. It is written back into the item, so later binds of the
        // same item reuse it. A null part appears as the text "null" in the result.
        if (StringUtil.isEmpty(data.getAddress())) {
            data.setAddress(data.getProvinceName() + data.getCityName() + data.getDistrictName() + data.getTownName());
        }
        tv_hospital_address.setText(data.getAddress());
    }
}
