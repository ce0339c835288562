package com.fentedor.chat.widget.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.chat.widget.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * Adapter over a list of items of several kinds: the subclass makes each kind's row view and
 * binds an item to its row.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final RecyclerView recyclerView;
    protected final List<T> data;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(createItemView(parent, viewType));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    /** The row holder bound at the item's position, or null when that row is not on screen. */
    protected BaseViewHolder findHolder(T item) {
        int index = data.indexOf(item);
        if (index < 0) {
            return null;
        }
        return (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(index);
    }

    protected abstract int getViewType(T item);

    protected abstract View createItemView(ViewGroup parent, int viewType);

    protected abstract void convert(BaseViewHolder holder, T item, int position);
}
