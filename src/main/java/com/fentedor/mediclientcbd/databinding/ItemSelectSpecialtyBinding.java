/*
 * Binds the item_select_specialty row, a RelativeLayout root with an ImageView iv_select and a
 * TextView tv_option. bind finds iv_select, casts the root, then finds tv_option. The same
 * RelativeLayout fills both rootView and relParent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemSelectSpecialtyBinding {
    @NonNull
    public final ImageView ivSelect;
    /**
     * relParent is not a separate child: it is the root RelativeLayout, identical to rootView.
     */
    @NonNull
    public final RelativeLayout relParent;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvOption;

    private ItemSelectSpecialtyBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivSelect = imageView;
        this.relParent = relativeLayout2;
        this.tvOption = textView;
    }

    @NonNull
    public static ItemSelectSpecialtyBinding bind(@NonNull View view) {
        int i = R.id.iv_select;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            // The root cast sits between the two lookups: a missing iv_select is reported before
            // the root type is checked, while a missing tv_option is reported only after the root
            // has passed as a RelativeLayout.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            i = R.id.tv_option;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new ItemSelectSpecialtyBinding(relativeLayout, imageView, relativeLayout, textView);
            }
        }
        // For example, with iv_select present and tv_option absent, i equals R.id.tv_option and
        // the message names tv_option.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSelectSpecialtyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * With z true, viewGroup must not be null, since addView is called on it.
     */
    @NonNull
    public static ItemSelectSpecialtyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_select_specialty, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
