// Stand-in for LockTableView (not served): the list of table rows; it has no pull-to-refresh or load-more, so
// those switches stay off.
package com.rmondjone.locktableview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class TableRecyclerView extends RecyclerView {
    public TableRecyclerView(Context context) {
        super(context);
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }
}
