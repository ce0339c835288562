/*
 * Binds referral entries into rows that show the patient name, the creation date as yyyy-MM-dd,
 * the referring and receiving doctor names, and a status text whose color can come from the item.
 * The status view's original text colors are kept once in a view tag. Rows reused for items
 * without a color can then go back to the layout's colors instead of keeping one set by a previous
 * item.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.ReferralData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.List;

public class ReferralMinutesAdapter extends BaseRecyclerViewAdapter<ReferralData> {
    public ReferralMinutesAdapter(Context context, List<ReferralData> data) {
        super(context, R.layout.item_referral_minutes, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReferralData item, int position) {
        TextView patientName = helper.getView(R.id.tv_patient_name);
        TextView duration = helper.getView(R.id.tv_duration);
        TextView referralDoctor = helper.getView(R.id.tv_referral_doctor);
        TextView status = helper.getView(R.id.tv_status);
        TextView receiverDoctor = helper.getView(R.id.tv_receiver_doctor);
        patientName.setText(item.getPatientName());
        duration.setText(DateUtil.formateTime(item.getCreated(), "yyyy-MM-dd"));
        referralDoctor.setText(item.getReferralName());
        status.setText(item.getStatus());
        // The tag is written only on the first bind of a view. At that point the colors are still
        // the layout's own, so later binds never cache a color taken from an item.
        if (status.getTag(R.id.tv_status) == null) {
            status.setTag(R.id.tv_status, status.getTextColors());
        }
        if (!StringUtil.isEmpty(item.getColorText())) {
            // colorText must be a string Color.parseColor accepts, such as "#RRGGBB"; any other
            // string makes it throw IllegalArgumentException during the bind.
            status.setTextColor(Color.parseColor(item.getColorText()));
        } else {
            // An empty or null colorText restores the cached ColorStateList from the layout.
            status.setTextColor((ColorStateList) status.getTag(R.id.tv_status));
        }
        receiverDoctor.setText(item.getReceiverName());
    }
}
