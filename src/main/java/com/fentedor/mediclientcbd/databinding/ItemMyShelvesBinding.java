/*
 * Binds the item_my_shelves row, a LinearLayout root with seven required children, to public final
 * fields. Either inflate overload inflates the layout unattached, optionally adds it to parent,
 * then calls bind. bind finds each child in a fixed order, casts it to its field's class, and
 * constructs the binding only when all seven are present. The fields never change after
 * construction, so one binding stays tied to one row view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

/**
 * Binding for item_my_shelves. Both ShapeTextView fields use the com.zallalio.common.widget class, so
 * the layout must declare that class for tv_category and tv_shelf_type.
 */
public final class ItemMyShelvesBinding {
    /**
     * Returned by both getRootView and getRoot; getRoot only widens the type to View.
     */
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final ImageView ivSelect;
    public final ShapeTextView tvCategory;
    public final TextView tvRmbPrice;
    public final ShapeTextView tvShelfType;
    public final TextView tvStatus;
    public final TextView tvTitle;

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ItemMyShelvesBinding(LinearLayout rootView, ImageView ivIcon, ImageView ivSelect, ShapeTextView tvCategory, TextView tvRmbPrice, ShapeTextView tvShelfType, TextView tvStatus, TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelect = ivSelect;
        this.tvCategory = tvCategory;
        this.tvRmbPrice = tvRmbPrice;
        this.tvShelfType = tvShelfType;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    public static ItemMyShelvesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent fails at parent.addView, because the inflater
     * is never asked to attach and the add is done here instead.
     */
    public static ItemMyShelvesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_shelves, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyShelvesBinding bind(View rootView) {
        // Before each lookup, id is set to the id sought, so a null result leaves id pointing at
        // the missing view. For example, if only tv_status is absent, the checks for iv_icon
        // through tv_shelf_type pass, id becomes R.id.tv_status, and the exception reports that
        // name.
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (ivSelect != null) {
                id = R.id.tv_category;
                ShapeTextView tvCategory = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_category);
                if (tvCategory != null) {
                    id = R.id.tv_rmb_price;
                    TextView tvRmbPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rmb_price);
                    if (tvRmbPrice != null) {
                        id = R.id.tv_shelf_type;
                        ShapeTextView tvShelfType = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_shelf_type);
                        if (tvShelfType != null) {
                            id = R.id.tv_status;
                            TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
                            if (tvStatus != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // Reached only after all seven lookups return non-null; the
                                    // root cast throws ClassCastException if the layout root is
                                    // not a LinearLayout.
                                    return new ItemMyShelvesBinding((LinearLayout) rootView, ivIcon, ivSelect, tvCategory, tvRmbPrice, tvShelfType, tvStatus, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the int id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
