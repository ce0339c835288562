/*
 * Binds a LinearLayout row containing an ImageView and a title TextView. bind resolves both
 * children by ID in order and builds the holder, and the inflate overloads inflate the row layout
 * and pass it to bind, so getRoot returns the inflated root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemHealthCourseBinding {
    public final ImageView ivImage;
    public final TextView tvTitle;
    private final LinearLayout rootView;

    private ItemHealthCourseBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.rootView = linearLayout;
        this.ivImage = imageView;
        this.tvTitle = textView;
    }

    /**
     * If iv_image is absent, the message names iv_image. If only tv_title is absent, i was
     * reassigned before its lookup, so the message names tv_title instead.
     */
    public static ItemHealthCourseBinding bind(View view) {
        int i = R.id.iv_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ItemHealthCourseBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Same as inflate with a null parent and z false: the row is created detached and without a
     * parent.
     */
    public static ItemHealthCourseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemHealthCourseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_health_course, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
