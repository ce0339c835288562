/*
 * Wraps an inflated activity_broadcast_image_preview layout in an object that holds its
 * LinearLayout root and its single child with id viewPager. Callers either use one of the inflate
 * overloads, which end in bind, or pass an existing view to bind directly. bind is the one place
 * that checks the child exists.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

public final class ActivityBroadcastImagePreviewBinding {

    private final LinearLayout rootView;
    public final ComViewPager viewPager;

    private ActivityBroadcastImagePreviewBinding(LinearLayout linearLayout, ComViewPager comViewPager) {
        this.rootView = linearLayout;
        this.viewPager = comViewPager;
    }

    /**
     * Throws NullPointerException naming viewPager when that child cannot be found. A root that is
     * not a LinearLayout fails the cast with ClassCastException instead.
     */
    public static ActivityBroadcastImagePreviewBinding bind(View view) {
        ComViewPager comViewPager = (ComViewPager) ViewBindings.findChildViewById(view, R.id.viewPager);
        if (comViewPager != null) {
            return new ActivityBroadcastImagePreviewBinding((LinearLayout) view, comViewPager);
        }
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(R.id.viewPager)));
    }

    public static ActivityBroadcastImagePreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityBroadcastImagePreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_broadcast_image_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }
}
