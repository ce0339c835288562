package com.zallalio.common.res.widget.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flow layout (rows that wrap) whose children come from a BaseFlowAdapter; the adapter's
 * notifyDataChange rebuilds them.
 */
public class FlowLayout extends com.zallalio.common.widget.flowlayout.FlowLayout {

    private BaseFlowAdapter mAdapter;
    private final FlowObserver mObserver = new FlowObserver() {
        @Override
        public void notifyDataChange() {
            rebuild();
        }
    };

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(BaseFlowAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        if (count == 0) {
            View empty = mAdapter.getView(this);
            if (empty != null) addView(empty);
            return;
        }
        for (int i = 0; i < count; i++) {
            addView(mAdapter.getView(i, this));
        }
    }
}
