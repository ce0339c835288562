package com.evbenor.ui.recyclerview.creator;

import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The plain indicator: a spinner in the app's accent colours.
 */
public class DefaultRefreshCreator implements RefreshViewCreator {
    @Override
    public void onCreate(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeColors(Color.parseColor("#BE3468"), Color.parseColor("#2BA245"));
    }
}
