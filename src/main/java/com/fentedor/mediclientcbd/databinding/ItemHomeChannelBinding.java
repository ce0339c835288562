/*
 * Binds a ConstraintLayout item with an icon ImageView and a TextView. Here the root is cast
 * before any child lookup and passed twice, so itemLayout and rootView hold the same object. The
 * inflate overloads produce the item from its layout and hand it to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemHomeChannelBinding {
    public final ConstraintLayout itemLayout;
    public final ImageView ivIcon;
    private final ConstraintLayout rootView;
    public final TextView tvChannel;

    private ItemHomeChannelBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.itemLayout = constraintLayout2;
        this.ivIcon = imageView;
        this.tvChannel = textView;
    }

    public static ItemHomeChannelBinding bind(View view) {
        // The cast comes before any lookup, so a root of the wrong type fails with a
        // ClassCastException before a missing child would be reported. itemLayout is taken as the
        // root itself rather than found by ID.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_channel;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The same constraintLayout fills both the root and itemLayout parameters, so
                // changes made through either field affect one view.
                return new ItemHomeChannelBinding(constraintLayout, constraintLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemHomeChannelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemHomeChannelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_channel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
