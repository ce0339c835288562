package com.fentedor.maxim.adapter.listviewBaseAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentedor.maxim.imageloader.ImageLoaderHelper;

/**
 * Holder of one ListView/GridView row: keeps the row view (in its tag) with its views by id, and
 * the position it shows now.
 */
public class AdapterHelper {

    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;
    private final int layoutId;
    private int position;
    /** The item this row showed last (set by EnhancedQuickAdapter). */
    Object boundItem;

    private AdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.layoutId = layoutId;
        this.position = position;
        itemView.setTag(this);
    }

    /** The holder of convertView when it was made from the same layout, else a new row. */
    public static AdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof AdapterHelper) {
            AdapterHelper helper = (AdapterHelper) convertView.getTag();
            if (helper.layoutId == layoutId) {
                helper.position = position;
                return helper;
            }
        }
        return new AdapterHelper(context, parent, layoutId, position);
    }

    public View getItemView() {
        return itemView;
    }

    public int getPosition() {
        return position;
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

    public AdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public AdapterHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public AdapterHelper setTextColorRes(int viewId, int colorRes) {
        return setTextColor(viewId, ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    public AdapterHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public AdapterHelper setImageResource(int viewId, int imageRes) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    /** Loads the image at url, showing placeholderRes meanwhile (none for 0). */
    public AdapterHelper setImageUrl(int viewId, String url, int placeholderRes) {
        ImageView view = getView(viewId);
        ImageLoaderHelper.displayImage(url, view, placeholderRes);
        return this;
    }

    /** VISIBLE or GONE. */
    public AdapterHelper setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
