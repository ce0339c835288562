/*
 * Builds one tag view per specialty for a flow layout. Each view gets a fresh inflate that uses
 * the parent only for layout params. It shows the specialty name and a divider after every tag
 * except the last one.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.SpecialtyBean;

import common.flowlayout.FlowLayout;
import common.flowlayout.TagAdapter;

import java.util.List;

/**
 * 医生擅长
 */

public class DoctorBeGoodTagAdapter extends TagAdapter<SpecialtyBean> {

    private LayoutInflater inflater;

    public DoctorBeGoodTagAdapter(Context context, List<SpecialtyBean> datas) {
        super(datas);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, SpecialtyBean specialtyBean) {
        // attachToRoot is false because the flow layout adds the returned view itself.
        View view = inflater.inflate(R.layout.item_doctor_begood_tag, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tvName);
        View line = view.findViewById(R.id.viewLine);
        tv.setText(specialtyBean.getName());
        // With three tags, positions 0 and 1 show the divider, and position 2, which equals
        // getCount() minus 1, hides it.
        if(position == getCount()-1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
