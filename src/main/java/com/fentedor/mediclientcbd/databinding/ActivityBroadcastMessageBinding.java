/*
 * Binds the activity_broadcast_message layout, whose root is a FrameLayout, to three required
 * children: an ImagePreviewWatcher, an XRecyclerView and an XRefreshLayout. The inflate overloads
 * parse the layout and pass the result to bind. bind looks the children up one by one and builds
 * the binding only when all three are present.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.image.ImagePreviewWatcher;
import com.fentedor.mediclientcbd.R;

public final class ActivityBroadcastMessageBinding {
    public final ImagePreviewWatcher ivImageWatcher;
    private final FrameLayout rootView;
    public final XRecyclerView xRecyclerView;
    public final XRefreshLayout xRefreshLayout;

    private ActivityBroadcastMessageBinding(FrameLayout frameLayout, ImagePreviewWatcher imagePreviewWatcher, XRecyclerView xRecyclerView, XRefreshLayout xRefreshLayout) {
        this.rootView = frameLayout;
        this.ivImageWatcher = imagePreviewWatcher;
        this.xRecyclerView = xRecyclerView;
        this.xRefreshLayout = xRefreshLayout;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so the exception names only that
     * child. For example, if iv_image_watcher is present but xRecyclerView is absent, id still
     * holds R.id.xRecyclerView when the throw runs, and xRefreshLayout is never searched.
     */
    public static ActivityBroadcastMessageBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.iv_image_watcher;
        ImagePreviewWatcher imagePreviewWatcher = (ImagePreviewWatcher) ViewBindings.findChildViewById(view, id);
        if (imagePreviewWatcher != null) {
            id = R.id.xRecyclerView;
            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, id);
            if (xRecyclerView != null) {
                id = R.id.xRefreshLayout;
                XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(view, id);
                if (xRefreshLayout != null) {
                    return new ActivityBroadcastMessageBinding((FrameLayout) view, imagePreviewWatcher, xRecyclerView, xRefreshLayout);
                }
            }
        }
        throw new NullPointerException(String.format("Missing required view with ID: %s", view.getResources().getResourceName(id)));
    }

    public static ActivityBroadcastMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivityBroadcastMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout parameters without attaching the
        // view. Attaching happens just below, and asking to attach with a null parent makes
        // addView throw NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_broadcast_message, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
