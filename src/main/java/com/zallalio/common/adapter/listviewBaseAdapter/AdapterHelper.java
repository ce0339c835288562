package com.zallalio.common.adapter.listviewBaseAdapter;

import android.util.SparseArray;
import android.view.View;

/**
 * The views of one list row, found once and kept (stored as the row's tag).
 */
public class AdapterHelper {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    AdapterHelper(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }
}
