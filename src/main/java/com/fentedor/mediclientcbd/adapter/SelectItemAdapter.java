package com.fentedor.mediclientcbd.adapter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.SelectItemData;

import java.util.List;

/**
 * Options of a selection popup; the selected ones are highlighted.
 */
public class SelectItemAdapter extends TextRowAdapter<SelectItemData> {

    public SelectItemAdapter(Context context) {
        super(context);
    }

    public void setDatas(List<SelectItemData> datas) {
        this.datas = datas;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        android.widget.TextView tv = (android.widget.TextView) super.getView(position, convertView, parent);
        if (datas.get(position).isSelect()) {
            tv.setTextColor(SELECTED_COLOR);
        }
        return tv;
    }

    @Override
    CharSequence textOf(SelectItemData item) {
        return item.getName();
    }
}
