/*
 * List-view adapter for expert doctors that uses the view-holder pattern, so each recycled row
 * inflates and looks up its views only once. The data arrives through setList. Tapping a row's
 * expert layout records an analytics point with the doctor id and the shared map, then opens the
 * referral doctor details screen with that id as the doctorId extra.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.ui.refrerral.RefrerralDoctorDetailsActivity;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 合作专家adapter
 */

public class CooperativeExpertAdapter extends BaseAdapter {
    private List<DoctorData> list;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Passed to every analytics call; nothing in this class adds entries to it.
     */
    Map<String, String> map = new HashMap<>();

    public CooperativeExpertAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Does not refresh the view, so the caller must call notifyDataSetChanged after replacing the
     * list.
     */
    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this has no null guard, so it needs setList to have been called with a
        // non-null list.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder stored in the tag; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cooperative_expert, null);
            viewHolder = new ViewHolder();
            viewHolder.expertPic = (CircleImageView) convertView.findViewById(R.id.expert_avatar);
            viewHolder.tvExpertName = (TextView) convertView.findViewById(R.id.expert_name_tv);
            viewHolder.tvExpertIdentity = (TextView) convertView.findViewById(R.id.expert_identity_tv);
            viewHolder.tvExpertDepartment = (TextView) convertView.findViewById(R.id.expert_department_tv);
            viewHolder.tvExpertHospital = (TextView) convertView.findViewById(R.id.expert_hospital_tv);
            viewHolder.expert = (LinearLayout) convertView.findViewById(R.id.layout_expert);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        DoctorData expert = list.get(position);
        ImageLoaderHelper.displayImage(expert.getPortrait(), viewHolder.expertPic, R.drawable.doc_avatar_default);
        viewHolder.tvExpertName.setText(expert.getRealname());
        viewHolder.tvExpertIdentity.setText(expert.getTitleTypeText());
        viewHolder.tvExpertDepartment.setText(expert.getDepartmentName());
        viewHolder.tvExpertHospital.setText(expert.getHospitalName());
        // A new listener is attached on every bind so that a recycled row points at its current
        // position, not the one it was first built for.
        viewHolder.expert.setOnClickListener(new OnItemClick(position));
        return convertView;
    }

    /**
     * Keeps the position captured at bind time and reads the list only on click, so it sees
     * whatever list is set at that moment.
     */
    private class OnItemClick implements View.OnClickListener {
        private int position;

        public OnItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            final DoctorData doctorData = list.get(position);
            if (doctorData != null) {
                RBIUtils.rBIpoint(mContext, "clk_c_member_doc_d_coopexp", doctorData.getDoctorId(), map);//大数据
                Intent intent = new Intent(mContext, RefrerralDoctorDetailsActivity.class);
                // With SINGLE_TOP, if the details screen is already on top of the task it is
                // reused through onNewIntent instead of being stacked again.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Bundle bundle = new Bundle();
                bundle.putString("doctorId",doctorData.getDoctorId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        }
    }

    static class ViewHolder {
        private CircleImageView expertPic;
        private TextView tvExpertName;
        private TextView tvExpertIdentity;
        private TextView tvExpertDepartment;
        private TextView tvExpertHospital;
        private LinearLayout expert;
    }
}
