/*
 * Binds a folder form apply item: a root ConstraintLayout holding an icon, a plain View with ID
 * line, and title and description text views. bind looks up the four children in the order
 * iv_apply_icon, line, tv_apply_description, tv_apply_title, each only after the previous one was
 * found. It throws, naming the first missing ID. Both inflate overloads inflate the layout
 * detached and finish in bind.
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

public final class LayoutItemFolderFormApplyBinding {
    public final ImageView ivApplyIcon;
    public final View line;
    private final ConstraintLayout rootView;
    public final TextView tvApplyDescription;
    public final TextView tvApplyTitle;

    private LayoutItemFolderFormApplyBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivApplyIcon = imageView;
        this.line = view;
        this.tvApplyDescription = textView;
        this.tvApplyTitle = textView2;
    }

    public static LayoutItemFolderFormApplyBinding bind(View view) {
        int id = R.id.iv_apply_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.line;
            // The line view is kept as a plain View with no cast, so any view type with this ID is
            // accepted.
            View lineView = ViewBindings.findChildViewById(view, id);
            if (lineView != null) {
                id = R.id.tv_apply_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.tv_apply_title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // Reached only when all four lookups succeed. The root is cast to
                        // ConstraintLayout here.
                        return new LayoutItemFolderFormApplyBinding((ConstraintLayout) view, imageView, lineView, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutItemFolderFormApplyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutItemFolderFormApplyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing attachToRoot false makes inflate return the new view. The view joins viewGroup
        // only when attachToParent is true, and viewGroup is then required to be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_item_folder_form_apply, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
