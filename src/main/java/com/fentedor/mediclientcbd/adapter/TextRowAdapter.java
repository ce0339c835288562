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

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the plain list adapters whose rows are one line of text; the row at the selected index
 * (-1: none) is highlighted.
 */
abstract class TextRowAdapter<T> extends BaseAdapter {

    static final int SELECTED_COLOR = Color.parseColor("#D43E72");

    protected final Context context;
    protected List<T> datas = new ArrayList<>();
    protected int selectIndex = -1;

    TextRowAdapter(Context context) {
        this.context = context;
    }

    /** The text of a row. */
    abstract CharSequence textOf(T item);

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
        tv.setText(textOf(datas.get(position)));
        tv.setTextColor(position == selectIndex ? SELECTED_COLOR : Color.DKGRAY);
        return tv;
    }
}
