package com.zallalio.common.adapter.recyclerviewBaseAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * List adapter over BaseQuickAdapter (header, footer and empty views, child clicks) that binds each
 * row through convert(helper, item, position) and reports row clicks with the row's item.
 */
public abstract class BaseRecyclerViewAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Row click with the row's item. It is also a BaseQuickAdapter listener, so a lambda given to
     * setOnItemClickListener takes this form.
     */
    public interface OnItemClickListener extends BaseQuickAdapter.OnItemClickListener {
        void onItemClick(View view, Object data, int position);

        @Override
        default void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            onItemClick(view, adapter.getItem(position), position);
        }
    }

    /** The context given to the constructor, else the RecyclerView's once rows are made. */
    protected Context context;

    public BaseRecyclerViewAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        this.context = context;
        this.mContext = context;
    }

    public BaseRecyclerViewAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Binds item, the data row at position (headers not counted), to helper's views. */
    public abstract void convert(BaseViewHolder helper, T item, int position);

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, mData.get(index), index);
    }

    /** Row clicks, with the clicked row's item and data position. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /**
     * The BaseQuickAdapter form. Hidden from Kotlin, where a lambda would otherwise fit both forms
     * (an ambiguity); Kotlin code passes lambdas to the form above.
     */
    @kotlin.Deprecated(message = "Use setOnItemClickListener(BaseRecyclerViewAdapter.OnItemClickListener)",
            level = kotlin.DeprecationLevel.HIDDEN)
    @Override
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public T get(int position) {
        return mData.get(position);
    }

    public List<T> getDatas() {
        return mData;
    }

    /** Shows a copy of data in place of the current rows. */
    public void replaceAll(List<T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends data's rows. */
    public void addAll(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }
}
