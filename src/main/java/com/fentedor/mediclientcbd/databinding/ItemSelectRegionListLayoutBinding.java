/*
 * Binds the item_select_region_list_layout row, a LinearLayout root with a code TextView and a
 * name TextView. bind looks up tv_code, then tv_name, and casts the root only once both are found.
 * inflate feeds freshly inflated trees into the same path.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemSelectRegionListLayoutBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvName;

    private ItemSelectRegionListLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.tvCode = textView;
        this.tvName = textView2;
    }

    @NonNull
    public static ItemSelectRegionListLayoutBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so if tv_code is missing the message names tv_code and
        // tv_name is never searched for.
        int i = R.id.tv_code;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // A root other than a LinearLayout fails here, after both children were found.
                return new ItemSelectRegionListLayoutBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSelectRegionListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static ItemSelectRegionListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is given to inflate only for layout params; attachToRoot stays false so the
        // returned view is the row root that bind expects.
        View inflate = layoutInflater.inflate(R.layout.item_select_region_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
