package com.fentedor.maxim.adapter.recyclerviewBaseAdapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's list adapters: a RecyclerViewAdapter on the given layouts.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerViewAdapter<T> {

    public BaseRecyclerViewAdapter(Context context, RecyclerView recyclerView, List<T> data, int... layoutResIds) {
        super(context, recyclerView, data, layoutResIds);
    }

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, List<T> data, int... layoutResIds) {
        super(recyclerView, data, layoutResIds);
    }
}
