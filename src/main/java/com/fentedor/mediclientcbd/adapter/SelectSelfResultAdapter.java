package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;

import java.util.List;

/**
 * Self-diagnosis results to pick for a referral; the picked ones are shown highlighted and their
 * ids and names come back joined with commas.
 */
public class SelectSelfResultAdapter extends BaseRecyclerViewAdapter<DiagnosisResultInfo> {

    public SelectSelfResultAdapter(Context context, RecyclerView recyclerView, List<DiagnosisResultInfo> data) {
        super(context, recyclerView, data, R.layout.debug_setting_item);
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, DiagnosisResultInfo item, int position, boolean isScrolling) {
        helper.setText(R.id.tvApiHint, item.getName());
        helper.setTextColor(R.id.tvApiHint, item.isSelect() ? Color.parseColor("#D43E72") : Color.DKGRAY);
    }

    /**
     * Ids of the picked results joined with commas, e.g. "3,7".
     */
    public String getSelectId() {
        StringBuilder sb = new StringBuilder();
        for (DiagnosisResultInfo info : getDatas()) {
            if (info.isSelect()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(info.getId());
            }
        }
        return sb.toString();
    }

    /**
     * Names of the picked results joined with commas.
     */
    public String getSelectName() {
        StringBuilder sb = new StringBuilder();
        for (DiagnosisResultInfo info : getDatas()) {
            if (info.isSelect()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(info.getName());
            }
        }
        return sb.toString();
    }

    public void replaceAll(List<DiagnosisResultInfo> list) {
        getDatas().clear();
        addAll(list);
    }

    public void addAll(List<DiagnosisResultInfo> list) {
        if (list != null) {
            getDatas().addAll(list);
        }
        notifyDataSetChanged();
    }
}
