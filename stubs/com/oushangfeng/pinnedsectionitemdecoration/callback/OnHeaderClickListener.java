// Stand-in for PinnedSectionItemDecoration (not served): told of taps on the pinned header's click views.
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

public interface OnHeaderClickListener {
    void onHeaderClick(View view, int id, int position);

    void onHeaderDoubleClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);
}
