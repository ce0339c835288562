/*
 * Binds the item_my_setting_fun_list_layout row, a LinearLayout root holding an image, a plain
 * view and a text view. bind looks up the three children in order and builds the binding only when
 * all are found. Otherwise it throws, naming the first missing id. The inflate overloads feed it a
 * freshly inflated root.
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

public final class ItemMySettingFunListLayoutBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    /**
     * Declared as a plain View, so any view class at R.id.line binds without a cast.
     */
    public final View line;
    public final TextView tvName;

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ItemMySettingFunListLayoutBinding(LinearLayout rootView, ImageView ivIcon, View line, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.line = line;
        this.tvName = tvName;
    }

    public static ItemMySettingFunListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null since addView is called on it; the
     * inflater itself is never asked to attach.
     */
    public static ItemMySettingFunListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_setting_fun_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMySettingFunListLayoutBinding bind(View rootView) {
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (tvName != null) {
                    // rootView must be a LinearLayout, or this cast throws ClassCastException.
                    return new ItemMySettingFunListLayoutBinding((LinearLayout) rootView, ivIcon, line, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
