/*
 * Binds medical record entries into rows and hides some of them entirely. Each visible row shows
 * either a sponsor layout or a receiver layout with hospital, department, reception time or a
 * modify-time button, plus a nested list of remarks. A tap on the modify-time button passes the
 * row's position to an optional callback. The divider line is hidden on the last row.
 */
package com.fentedor.mediclientcbd.ui.referral.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.MedicalRecordsData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.List;

public class ReferralMedicalRecordsListAdapter extends BaseRecyclerViewAdapter<MedicalRecordsData> {

    /**
     * Null until setOnReferralAddItemCallback is called; modify-time taps are ignored while it is
     * null.
     */
    private OnReferralAddItemCallback mOnReferralAddItemCallback;
    public ReferralMedicalRecordsListAdapter(Context context, List<MedicalRecordsData> data) {
        super(context, R.layout.item_referral_medical_records_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalRecordsData item, int position) {
        // Items with an empty real name, or whose receiver hospital is "fentedor", leave the row
        // hidden and of no height, so a reused row shows nothing of the item it held before.
        helper.itemView.setVisibility(View.GONE);
        helper.itemView.getLayoutParams().height = 0;
        if (item.getRealname() == null || item.getRealname().equals("")) {
            return;
        }
        if (item.getReceiverHospital() != null && item.getReceiverHospital().equals("fentedor")) {
            return;
        }
        // Only items that pass both checks get their visibility and wrap-content height back,
        // undoing the collapse a recycled holder may carry from an earlier bind.
        helper.itemView.setVisibility(View.VISIBLE);
        helper.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        helper.setText(R.id.tv_username, item.getRealname());
        // 年.月.日 时间 24小时制
        helper.setText(R.id.tv_duration, DateUtil.formateTime(item.getUpdated(), "yyyy.MM.dd HH:mm"));
        CircleImageView imageView = helper.getView(R.id.iv_portrait);
        ImageLoader.getInstance().loadImage(context, item.getPortrait(), imageView, R.drawable.ic_default_portrait);
        // 是否是自己发起的会话
        if (item.isSponsor()) {
            helper.setGone(R.id.tv_sender, true);
            helper.setGone(R.id.ll_content, false);
        } else {
            helper.setGone(R.id.tv_sender, false);
            helper.setGone(R.id.ll_content, true);
            helper.setText(R.id.tv_hospatil, item.getReceiverHospital());
            helper.setText(R.id.tv_department, item.getReceiverDepartment());
            // 修改时间布局
            if (item.isShowDateButton()) {
                helper.setGone(R.id.tv_receptionTime, false);
                helper.setGone(R.id.tv_determined, true);
                // The position is captured at bind time, and a new listener replaces the old one
                // on each bind.
                helper.getView(R.id.tv_determined).setOnClickListener(new OnClickModifyTime(position));
            } else {
                helper.setGone(R.id.tv_receptionTime, true);
                helper.setGone(R.id.tv_determined, false);
                // Date and time are joined with a space only when both are non-empty; otherwise
                // the text is cleared so a reused row does not show stale text.
                if (!StringUtil.isEmpty(item.getReceptDate()) && !StringUtil.isEmpty(item.getReceptTime())) {
                    helper.setText(R.id.tv_receptionTime, item.getReceptDate() + " " + item.getReceptTime());
                } else {
                    helper.setText(R.id.tv_receptionTime, "");
                }
            }
            // Each bind gives the nested list a fresh MedicalRecordsMessageAdapter over the item's
            // remarks. With no remarks the list is hidden, tv_records is shown, and line_record is
            // made invisible but keeps its space.
            XRecyclerView xRecyclerView = helper.getView(R.id.mRecyclerView);
            int count = item.getRemarkList() != null ? item.getRemarkList().size() : 0;
            if (count > 0) {
                xRecyclerView.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_records, true);
                helper.setVisible(R.id.line_record, true);
                xRecyclerView.setAdapter(new MedicalRecordsMessageAdapter(context, item.getRemarkList()));
            } else {
                xRecyclerView.setVisibility(View.GONE);
                helper.setGone(R.id.tv_records, false);
                helper.setVisible(R.id.line_record, false);
            }
        }

        // The divider is hidden on the last position. For example, with a count of 3, position 2
        // hides it while positions 0 and 1 show it; a single-row list hides it at position 0.
        if (getItemCount() == 1){
            helper.setGone(R.id.line,false);
        }else if (position == (getItemCount()-1)){
            helper.setGone(R.id.line,false);
        }else {
            helper.setGone(R.id.line,true);
        }
    }

    public void setOnReferralAddItemCallback(OnReferralAddItemCallback onReferralAddItemCallback) {
        this.mOnReferralAddItemCallback = onReferralAddItemCallback;
    }

    /**
     * Implemented by the owner to react to a modify-time tap for the given adapter position.
     */
    public interface OnReferralAddItemCallback {
        void onClickModifyTime(int position);
    }

    private class OnClickModifyTime implements  View.OnClickListener {

        private int position;

        public OnClickModifyTime(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnReferralAddItemCallback != null) {
                mOnReferralAddItemCallback.onClickModifyTime(position);
            }
        }
    }
}
