/*
 * Turns each specialty entity into one text tag view for a flow layout. The layout is inflated
 * fresh for each tag against the parent, for its layout params, without attaching it, since the
 * flow layout adds the returned view itself.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.SpecialtyEntity;

import common.flowlayout.FlowLayout;
import common.flowlayout.TagAdapter;

import java.util.List;

/**
 * 医生 擅长
 */

public class DoctorGoodAdapter extends TagAdapter<SpecialtyEntity> {

    private LayoutInflater inflater;

    public DoctorGoodAdapter(Context context, List<SpecialtyEntity> datas) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SpecialtyEntity specialtyBean) {
        View view = inflater.inflate(R.layout.item_doctor_good_at, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tvName);
        tv.setText(specialtyBean.getName());
        return view;
    }
}
