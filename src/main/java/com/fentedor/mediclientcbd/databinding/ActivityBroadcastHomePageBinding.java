/*
 * Holds the views of the activity_broadcast_home_page layout. Its FrameLayout root contains an app
 * bar with a collapsing toolbar, a portrait and user name, an add button, an image preview
 * watcher, a LinearLayout and a refreshable recycler view. inflate loads the layout and passes the
 * root to bind. bind looks up eleven children by id in order and constructs the instance only when
 * all are found. A missing child makes bind throw a NullPointerException naming its resource, and
 * getRoot returns the FrameLayout that bind received.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.image.ImagePreviewWatcher;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBroadcastHomePageBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingLayout;
    public final AppCompatImageButton icAdd;
    public final ImagePreviewWatcher ivImageWatcher;
    public final CircleImageView ivPortrait;
    /**
     * Typed as plain View, so the line id may belong to any kind of view.
     */
    public final View line;
    public final LinearLayout llEmpty;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a view of the platform
     * class under this id would fail the cast in bind.
     */
    public final Toolbar toolbar;
    public final TextView tvUsername;
    public final XRecyclerView xRecyclerView;
    public final XRefreshLayout xRefreshLayout;
    private final FrameLayout rootView;

    /**
     * Only bind calls this. The twelve arguments match the public fields in declaration order,
     * with the root first.
     */
    private ActivityBroadcastHomePageBinding(FrameLayout frameLayout, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageButton appCompatImageButton, ImagePreviewWatcher imagePreviewWatcher, CircleImageView circleImageView, View view, LinearLayout linearLayout, Toolbar toolbar, TextView textView, XRecyclerView xRecyclerView, XRefreshLayout xRefreshLayout) {
        this.rootView = frameLayout;
        this.appBar = appBarLayout;
        this.collapsingLayout = collapsingToolbarLayout;
        this.icAdd = appCompatImageButton;
        this.ivImageWatcher = imagePreviewWatcher;
        this.ivPortrait = circleImageView;
        this.line = view;
        this.llEmpty = linearLayout;
        this.toolbar = toolbar;
        this.tvUsername = textView;
        this.xRecyclerView = xRecyclerView;
        this.xRefreshLayout = xRefreshLayout;
    }

    public static ActivityBroadcastHomePageBinding bind(View view) {
        // Each lookup is cast to its expected widget class, so a view of the wrong type under a
        // matching id throws ClassCastException at that step instead of the missing-view error.
        int id = R.id.app_bar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
            if (collapsingToolbarLayout != null) {
                id = R.id.ic_add;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                if (appCompatImageButton != null) {
                    id = R.id.iv_image_watcher;
                    ImagePreviewWatcher imagePreviewWatcher = (ImagePreviewWatcher) ViewBindings.findChildViewById(view, id);
                    if (imagePreviewWatcher != null) {
                        id = R.id.iv_portrait;
                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
                        if (circleImageView != null) {
                            id = R.id.line;
                            // findChildViewById already returns View, so this lookup needs no cast
                            // and cannot fail on type.
                            View lineView = ViewBindings.findChildViewById(view, id);
                            if (lineView != null) {
                                id = R.id.ll_empty;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        id = R.id.tv_username;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.xRecyclerView;
                                            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (xRecyclerView != null) {
                                                id = R.id.xRefreshLayout;
                                                XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                if (xRefreshLayout != null) {
                                                    // The root is cast to FrameLayout only after all
                                                    // eleven lookups succeed.
                                                    return new ActivityBroadcastHomePageBinding((FrameLayout) view, appBarLayout, collapsingToolbarLayout, appCompatImageButton, imagePreviewWatcher, circleImageView, lineView, linearLayout, toolbar, textView, xRecyclerView, xRefreshLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with toolbar present but tv_username absent, the chain stops at that check and
        // id still equals R.id.tv_username, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBroadcastHomePageBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the returned binding's root is detached and the
        // root's layout_ attributes are not turned into layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBroadcastHomePageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the layout root rather than
        // viewGroup, so bind receives the right view. addView then attaches it, which requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_broadcast_home_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same instance that was passed to bind, typed as FrameLayout.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
