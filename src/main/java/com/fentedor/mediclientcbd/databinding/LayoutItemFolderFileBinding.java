/*
 * Binds a folder file item: a root ConstraintLayout holding an icon and two text views, a title
 * and a description. bind fetches iv_file_icon, tv_file_description and tv_file_title in that
 * order and throws, naming the first missing one, so no binding is ever built with a null field.
 * Both inflate overloads inflate the layout detached and finish in bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutItemFolderFileBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivFileIcon;
    public final TextView tvFileDescription;
    public final TextView tvFileTitle;

    private LayoutItemFolderFileBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivFileIcon = imageView;
        this.tvFileDescription = textView;
        this.tvFileTitle = textView2;
    }

    public static LayoutItemFolderFileBinding bind(View view) {
        // Updated before each lookup so the exception names the ID whose lookup returned null.
        int id = R.id.iv_file_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_file_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_file_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // Reached only when all three lookups succeed. The root is cast to
                    // ConstraintLayout here and returned later by getRootLayout and getRoot.
                    return new LayoutItemFolderFileBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutItemFolderFileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutItemFolderFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false keeps the return value the inflated view. When attachToParent is
        // true, the view is added to viewGroup here, and viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_item_folder_file, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
