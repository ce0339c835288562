package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentedor.mediclientcbd.bean.AreaData;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line list of AreaData names (regions, hospitals, specialties, sort orders) in the
 * selection popups; the row at the selected position is highlighted.
 */
public class GoodAtAdapter extends BaseAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#D43E72");

    private final Context context;
    private List<AreaData> datas = new ArrayList<>();
    private int selectPosition;

    public GoodAtAdapter(Context context) {
        this.context = context;
    }

    public GoodAtAdapter(Context context, List<AreaData> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Shows the given list itself (later changes to it show after notifyDataSetChanged).
     */
    public void setDatas(List<AreaData> datas) {
        this.datas = datas;
    }

    /**
     * Replaces the items with a copy of the given ones.
     */
    public void replaceAll(List<AreaData> list) {
        datas = new ArrayList<>();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<AreaData> getData() {
        return datas;
    }

    public void setSelectId(int position) {
        selectPosition = position;
    }

    /**
     * Position of the selected row.
     */
    public int getCode() {
        return selectPosition;
    }

    /**
     * Id of the selected item ("" when the list is empty).
     */
    public String getSelectId() {
        if (selectPosition < 0 || selectPosition >= datas.size()) {
            return "";
        }
        return datas.get(selectPosition).getId();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        tv.setText(datas.get(position).getName());
        boolean selected = position == selectPosition;
        tv.setTextColor(selected ? SELECTED_COLOR : Color.DKGRAY);
        tv.setBackgroundColor(selected ? Color.parseColor("#F5F5F5") : Color.WHITE);
        return tv;
    }
}
