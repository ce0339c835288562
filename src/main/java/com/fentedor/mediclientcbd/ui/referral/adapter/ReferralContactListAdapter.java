/*
 * Binds each referral contact to a row showing the patient name and mobile number, through the
 * base adapter's layout-plus-convert pattern with item_referral_contact_list_layout.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.ReferralContactData;

import java.util.List;

public class ReferralContactListAdapter extends BaseRecyclerViewAdapter<ReferralContactData> {

    public ReferralContactListAdapter(Context context, List<ReferralContactData> datas) {
        super(context, R.layout.item_referral_contact_list_layout, datas);
    }

    @Override
    public void convert(BaseViewHolder holder, ReferralContactData data, int position) {
        // The base adapter calls convert once per row with the item at that position.
        holder.setText(R.id.tv_username, data.getPatientName());
        holder.setText(R.id.tv_phone, data.getMobile());
    }

}
