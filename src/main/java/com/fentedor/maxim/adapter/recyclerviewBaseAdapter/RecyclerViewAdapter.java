package com.fentedor.maxim.adapter.recyclerviewBaseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list: rows are inflated from the given layouts, bound by convert(),
 * and a tap on a row reaches the OnItemClickListener with its item and position. isScrolling
 * tells convert() whether the list is moving.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerAdapterHelper> {

    protected Context context;
    protected RecyclerView recyclerView;
    protected List<T> data;
    protected final int[] layoutResIds;
    protected boolean isScrolling;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int position);
    }

    public RecyclerViewAdapter(Context context, RecyclerView recyclerView, List<T> data, int... layoutResIds) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        this.layoutResIds = layoutResIds;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    public RecyclerViewAdapter(RecyclerView recyclerView, List<T> data, int... layoutResIds) {
        this(recyclerView != null ? recyclerView.getContext() : null, recyclerView, data, layoutResIds);
    }

    public abstract void convert(RecyclerAdapterHelper helper, T item, int position, boolean isScrolling);

    /** Index into the layouts given to the constructor; the first by default. */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResIds[viewType], parent, false);
        return new RecyclerAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerAdapterHelper holder, int position) {
        final T item = data.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, data.get(pos), pos);
                }
            }
        });
        convert(holder, item, position, isScrolling);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<T> getDatas() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void add(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) return;
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Shows exactly these items (none for null). */
    public void replaceAll(Collection<? extends T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void remove(T item) {
        int position = data.indexOf(item);
        if (position >= 0) remove(position);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
