/*
 * Feeds an expandable list with two levels: each AddServiceData entry is a group row showing its
 * group text, and each element of its getLst() is a child row showing a ServiceProvide's icon,
 * name, price text and description. setDatas replaces the backing list, and every count, lookup
 * and view method reads from that one list, so the data must be in place before the list asks for
 * rows. Rows are inflated once and then reused through convertView, and their sub-views are
 * fetched with ViewHolder.get.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewAddServiceAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty so every count is 0 before setDatas is called. setDatas stores the caller's
     * list itself, so passing null would make getGroupCount throw.
     */
    private List<AddServiceData> list = new ArrayList<>();
    private UImageLoader uImageLoader;

    public NewAddServiceAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.uImageLoader = new UImageLoader(mContext, R.mipmap.icon_default);
    }

    public void setDatas(List<AddServiceData> groupList) {
        this.list = groupList;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes straight from the group's getLst(), so each group must hold a
        // non-null list.
        return list.get(groupPosition).getLst().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getLst().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within their group, so the first child of every group has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AddServiceData data = list.get(groupPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addservice_one, null);
        }
        View view = ViewHolder.get(convertView, R.id.view);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);

        tv_name.setText(data.getGroup());
        // The first group hides the view with id view, and every later group shows it. Both
        // branches are needed because a recycled convertView keeps whatever visibility it last
        // had.
        if(groupPosition == 0){
            view.setVisibility(View.GONE);
        } else{
            view.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each child element must be a ServiceProvide, or this cast throws ClassCastException.
        ServiceProvide serviceProvide = (ServiceProvide) list.get(groupPosition).getLst().get(childPosition);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_addservice_two, null);
        }

        ImageView imageView = ViewHolder.get(convertView, R.id.gridView_iv);
        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_price = ViewHolder.get(convertView, R.id.tv_price);
        TextView tv_desc = ViewHolder.get(convertView, R.id.tv_desc);

        uImageLoader.displayImage(serviceProvide.getIcon(), imageView);
        tv_name.setText(serviceProvide.getName());
        tv_price.setText(serviceProvide.getPriceText());
        tv_desc.setText(serviceProvide.getDesc());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
