/*
 * Binds the like layout of an article: a root FrameLayout holding a like icon, a centre
 * LinearLayout and a like text. bind resolves the three children by ID in a fixed order and throws
 * NullPointerException naming the first absent ID, so a binding, once made, has every field
 * non-null. Both inflate overloads end in bind on the freshly inflated root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutArticleLikeBinding {
    private final FrameLayout rootView;
    public final ImageView ivLike;
    public final LinearLayout llCenterLike;
    public final TextView tvLike;

    private LayoutArticleLikeBinding(FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.rootView = frameLayout;
        this.ivLike = imageView;
        this.llCenterLike = linearLayout;
        this.tvLike = textView;
    }

    public static LayoutArticleLikeBinding bind(View view) {
        int id = R.id.iv_like;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ll_center_like;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.tv_like;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root must be a FrameLayout, as both this cast and getRootLayout assume.
                    return new LayoutArticleLikeBinding((FrameLayout) view, imageView, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutArticleLikeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutArticleLikeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new view, not viewGroup. When viewGroup is
        // non-null, it only gives the view layout params until the view is added below.
        View inflate = layoutInflater.inflate(R.layout.layout_article_like, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }
}
