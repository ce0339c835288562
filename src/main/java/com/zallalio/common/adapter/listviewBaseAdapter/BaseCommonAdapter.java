package com.zallalio.common.adapter.listviewBaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T: rows are inflated from layoutResIds[getLayoutIndex]
 * and bound by convert.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    protected Context context;
    private final List<T> mData;
    private final int[] mLayoutResIds;

    public BaseCommonAdapter(Context context, List<T> data, int[] layoutResIds) {
        this.context = context;
        this.mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        this.mLayoutResIds = layoutResIds;
    }

    /** Binds item to the row's views; isScrolling is always false here. */
    protected abstract void convert(AdapterHelper helper, T item, boolean isScrolling);

    /** Which of the layouts the row at position uses; the first by default. */
    protected int getLayoutIndex(int position, T item) {
        return 0;
    }

    public List<T> getData() {
        return mData;
    }

    public void replaceAll(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mLayoutResIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIndex(position, mData.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHelper helper;
        if (convertView == null) {
            int layout = mLayoutResIds[getItemViewType(position)];
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            helper = new AdapterHelper(convertView);
        } else {
            helper = (AdapterHelper) convertView.getTag();
        }
        helper.setPosition(position);
        convert(helper, mData.get(position), false);
        return convertView;
    }
}
