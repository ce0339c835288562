/*
 * Contract that reports a RecyclerView's orientation as an int and whether its layout is reversed.
 */
package com.fentedor.maxim.adapter.recyclerviewBaseAdapter.header;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 获取RecyclerView 方向
 */
public interface OrientationProvider {

    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);
}
