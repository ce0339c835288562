package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fentedor.mediclientcbd.bean.ServiceProvide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the services on the home page: icon with the service name below.
 */
public class MyGridAdapter extends BaseAdapter {

    private final Context context;
    private List<ServiceProvide> list = new ArrayList<>();

    public MyGridAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ServiceProvide> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ServiceProvide service = list.get(position);
        ImageView icon = new ImageView(context);
        int size = (int) (40 * density);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        Glide.with(context).load(service.getIcon()).into(icon);
        TextView name = new TextView(context);
        name.setText(service.getName());
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        return cell;
    }
}
