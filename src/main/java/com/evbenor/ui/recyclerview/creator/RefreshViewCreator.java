package com.evbenor.ui.recyclerview.creator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Styles the pull-to-refresh indicator of a RefreshRecyclerView.
 */
public interface RefreshViewCreator {
    void onCreate(SwipeRefreshLayout refreshLayout);
}
