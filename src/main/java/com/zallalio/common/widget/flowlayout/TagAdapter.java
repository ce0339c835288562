package com.zallalio.common.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of a TagFlowLayout: one view per item, made by getView. notifyDataChanged rebuilds them.
 */
public abstract class TagAdapter<T> {

    private List<T> mData;
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /** Shows a copy of data in place of the current items. */
    public void replaceAll(List<T> data) {
        if (data != mData) {
            mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
