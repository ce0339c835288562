package com.evbenor.ui.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The refreshable list as layouts name it.
 */
public class LoadRefreshRecyclerView extends RefreshRecyclerView {
    public LoadRefreshRecyclerView(Context context) {
        super(context);
    }

    public LoadRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
