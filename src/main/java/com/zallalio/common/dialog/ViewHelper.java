/*
 * Wraps one content view, either inflated from a layout or set directly, and finds its children by
 * id. Each child it finds is kept in a SparseArray of weak references, so later lookups skip
 * findViewById while that child is still reachable. The setters look a child up through getView
 * and do nothing when the id is not found.
 */
package com.zallalio.common.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

class ViewHelper {

    private SparseArray<WeakReference<View>> mViews = new SparseArray<>();
    private View mContentView;

    public ViewHelper(Context context, int layoutId) {
        this();
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * mContentView must be set before this runs. The cast is unchecked, so a caller that assigns
     * the result to TextView gets a ClassCastException if the id names another view type.
     */
    protected <T extends View> T getView(final int viewId) {
        WeakReference<View> viewWeakReference = mViews.get(viewId);
        View view = null;
        if (viewWeakReference != null) {
            view = viewWeakReference.get();
        }
        if (view == null) {
            view = mContentView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    public void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    public ViewHelper() {
    }

    public View getContentView() {
        return mContentView;
    }

    public void setContentView(View contentView) {
        this.mContentView = contentView;
    }
}
