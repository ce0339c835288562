package com.fentedor.maxim.adapter.recyclerviewBaseAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.maxim.imageloader.ImageLoaderHelper;

/**
 * View holder of one list row: finds its views by id once and sets their content.
 */
public class RecyclerAdapterHelper extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerAdapterHelper(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public RecyclerAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public RecyclerAdapterHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public RecyclerAdapterHelper setTextColorRes(int viewId, int colorRes) {
        TextView view = getView(viewId);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /** VISIBLE or GONE. */
    public RecyclerAdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Loads the image at url into the ImageView, showing placeholderRes meanwhile. */
    public RecyclerAdapterHelper setImageUrl(int viewId, String url, int placeholderRes) {
        ImageView view = getView(viewId);
        ImageLoaderHelper.displayImage(url, view, placeholderRes);
        return this;
    }
}
