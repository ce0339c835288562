package com.fentedor.maxim.adapter.listviewBaseAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView/GridView adapter over a list: rows come from the given layouts and are bound by
 * convert(). itemChanged is true when a recycled row now shows a different item.
 */
public abstract class EnhancedQuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final List<T> data;
    protected final int[] layoutResIds;

    public EnhancedQuickAdapter(Context context, int... layoutResIds) {
        this(context, null, layoutResIds);
    }

    public EnhancedQuickAdapter(Context context, List<T> data, int... layoutResIds) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        this.layoutResIds = layoutResIds;
    }

    protected abstract void convert(AdapterHelper helper, T item, boolean itemChanged);

    /** Index into the layouts given to the constructor; the first by default. */
    protected int getLayoutIndex(int position, T item) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, layoutResIds.length);
    }

    @Override
    public int getItemViewType(int position) {
        return getLayoutIndex(position, getItem(position));
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        int layoutId = layoutResIds[getLayoutIndex(position, item)];
        AdapterHelper helper = AdapterHelper.get(context, convertView, parent, layoutId, position);
        boolean itemChanged = helper.boundItem != item;
        helper.boundItem = item;
        convert(helper, item, itemChanged);
        return helper.getItemView();
    }

    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    /** Shows exactly these items (none for null). */
    public void replaceAll(Collection<? extends T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
