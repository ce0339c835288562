/*
 * Binds the item_my_shelves_list_layout row, a LinearLayout root with four required children: a
 * linear container, a label, a name and a price view. The inflate overloads create the tree and
 * pass it to bind. bind finds the four children in order and constructs the binding only when
 * every one exists, throwing on the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.MoneyTextView;
import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemMyShelvesListLayoutBinding {
    private final LinearLayout rootView;
    public final LinearLayout llLabel;
    /**
     * This ShapeTextView and the MoneyTextView below both come from the res.widget package, so the
     * layout must use those classes at tv_label and tv_price for the casts in bind to succeed.
     */
    public final ShapeTextView tvLabel;
    public final TextView tvName;
    public final MoneyTextView tvPrice;

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ItemMyShelvesListLayoutBinding(LinearLayout rootView, LinearLayout llLabel, ShapeTextView tvLabel, TextView tvName, MoneyTextView tvPrice) {
        this.rootView = rootView;
        this.llLabel = llLabel;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    public static ItemMyShelvesListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached. When attachToParent is true it is added to parent
     * manually, so parent must then be non-null.
     */
    public static ItemMyShelvesListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_shelves_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyShelvesListLayoutBinding bind(View rootView) {
        // id follows the current lookup, so a missing tv_name, say, leaves id equal to
        // R.id.tv_name and the thrown message names it.
        int id = R.id.ll_label;
        LinearLayout llLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_label);
        if (llLabel != null) {
            id = R.id.tv_label;
            ShapeTextView tvLabel = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.tv_label);
            if (tvLabel != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
                if (tvName != null) {
                    id = R.id.tv_price;
                    MoneyTextView tvPrice = (MoneyTextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
                    if (tvPrice != null) {
                        return new ItemMyShelvesListLayoutBinding((LinearLayout) rootView, llLabel, tvLabel, tvName, tvPrice);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
