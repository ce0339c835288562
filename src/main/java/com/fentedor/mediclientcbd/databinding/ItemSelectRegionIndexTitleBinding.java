/*
 * Wraps the item_select_region_index_title layout, whose root is a single TextView with no
 * children; bind only checks for null and casts, so inflating and binding succeed for any layout
 * whose root is a TextView.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import java.util.Objects;

public final class ItemSelectRegionIndexTitleBinding {
    @NonNull
    private final TextView rootView;
    /**
     * Same object as rootView: the index text is the root view itself.
     */
    @NonNull
    public final TextView tvIndex;

    private ItemSelectRegionIndexTitleBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvIndex = textView2;
    }

    @NonNull
    public static ItemSelectRegionIndexTitleBinding bind(@NonNull View view) {
        // A null view throws a NullPointerException with the message rootView; there are no child
        // IDs to look up.
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        // The cast fails with a ClassCastException if the root is not a TextView.
        return new ItemSelectRegionIndexTitleBinding(textView, textView);
    }

    @NonNull
    public static ItemSelectRegionIndexTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public TextView getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectRegionIndexTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_select_region_index_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
