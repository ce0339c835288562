package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.DiseaseHistory;

import java.util.List;

/**
 * Medical history list: name of the illness with its time span and description.
 */
public class HealthAdapter extends TextRowAdapter<DiseaseHistory> {

    public HealthAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<DiseaseHistory> datas) {
        this.datas = datas;
    }

    @Override
    CharSequence textOf(DiseaseHistory item) {
        StringBuilder sb = new StringBuilder(item.getName() == null ? "" : item.getName());
        if (item.getStart() != null || item.getEnd() != null) {
            sb.append("  ").append(item.getStart() == null ? "" : item.getStart())
                    .append(" - ").append(item.getEnd() == null ? "" : item.getEnd());
        }
        if (item.getDesc() != null && item.getDesc().length() > 0) {
            sb.append("\n").append(item.getDesc());
        }
        return sb;
    }
}
