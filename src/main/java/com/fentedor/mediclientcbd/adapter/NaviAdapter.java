package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.bean.Navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Side menu: icon and name of each entry, with a red dot on the entries to be noticed.
 */
public class NaviAdapter extends BaseAdapter {

    private final Context context;
    private List<Navigation> list = new ArrayList<>();

    public NaviAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Navigation> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = context.getResources().getDisplayMetrics().density;
        Navigation item = list.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (14 * density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setText(item.getName());
        name.setCompoundDrawablePadding(padding);
        if (item.getIcon() != 0) {
            name.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        }
        row.addView(name);
        if (item.getIsShow()) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.RED);
            dot.setBackground(shape);
            int size = (int) (8 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            row.addView(dot, params);
        }
        return row;
    }
}
