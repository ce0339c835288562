/*
 * Holds the CircleImageView of a small LinearLayout list item. bind finds it by ID or throws a
 * NullPointerException naming the ID, and the inflate overloads build the item from its layout and
 * delegate to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemGroupSelectSmallListLayoutBinding {
    public final CircleImageView ivPortrait;
    private final LinearLayout rootView;

    private ItemGroupSelectSmallListLayoutBinding(LinearLayout linearLayout, CircleImageView circleImageView) {
        this.rootView = linearLayout;
        this.ivPortrait = circleImageView;
    }

    /**
     * The root must be a LinearLayout, but the cast happens only after the portrait is found, so a
     * missing portrait is reported before any ClassCastException.
     */
    public static ItemGroupSelectSmallListLayoutBinding bind(View view) {
        int i = R.id.iv_portrait;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
        if (circleImageView != null) {
            return new ItemGroupSelectSmallListLayoutBinding((LinearLayout) view, circleImageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemGroupSelectSmallListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated against viewGroup for its layout parameters but is attached only if z
     * is true.
     */
    public static ItemGroupSelectSmallListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_group_select_small_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
