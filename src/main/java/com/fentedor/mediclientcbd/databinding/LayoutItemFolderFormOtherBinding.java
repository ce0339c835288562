/*
 * Binds the folder form other item: a root RelativeLayout holding an icon and a title text view.
 * bind looks up only these two children by ID and throws, naming the first one missing.
 * llApplyDoor is filled from the root rather than from a lookup. Both inflate overloads inflate
 * the layout detached and end in bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutItemFolderFormOtherBinding {
    public final ImageView ivOtherIcon;
    public final RelativeLayout llApplyDoor;
    private final RelativeLayout rootView;
    public final TextView tvOtherTitle;

    private LayoutItemFolderFormOtherBinding(RelativeLayout relativeLayout, ImageView imageView, RelativeLayout relativeLayout2, TextView textView) {
        this.rootView = relativeLayout;
        this.ivOtherIcon = imageView;
        this.llApplyDoor = relativeLayout2;
        this.tvOtherTitle = textView;
    }

    public static LayoutItemFolderFormOtherBinding bind(View view) {
        // Only two IDs are ever looked up, so the exception can name only iv_other_icon or
        // tv_other_title.
        int id = R.id.iv_other_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The root view is also the apply door layout
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // The root cast above runs before this lookup. A root that is not a RelativeLayout
            // therefore fails with ClassCastException even if the title exists.
            id = R.id.tv_other_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // Passing the same RelativeLayout as the first and third arguments makes
                // llApplyDoor and rootView always the same object.
                return new LayoutItemFolderFormOtherBinding(relativeLayout, imageView, relativeLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutItemFolderFormOtherBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutItemFolderFormOtherBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes inflate return the inflated view itself. The view is added to
        // viewGroup only when attachToParent is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_item_folder_form_other, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
