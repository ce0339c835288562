package com.evbenor.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter for one row layout: each row is inflated from layoutId and filled by convert.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final Context mContext;
    protected List<T> mData;
    private final int mLayoutId;

    public BaseAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutId = layoutId;
    }

    /** Fills one row with its item. */
    public abstract void convert(ViewHolder holder, T item);

    /** Shows the given list in place of the current one (the list itself is kept, not copied). */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
