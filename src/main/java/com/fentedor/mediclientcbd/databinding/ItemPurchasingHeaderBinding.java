/*
 * Gives typed access to an arrow image and two text views in the item_purchasing_header layout,
 * whose root is a ConstraintLayout. The inflate overloads create the view tree and pass it to
 * bind. bind locates iv_arrow, tv_distributor and tv_total_price, in that order, under the root
 * view. If all three are found, it wraps them with the root in a new instance. Otherwise it throws
 * NullPointerException carrying the resource name of the first id it did not find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemPurchasingHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvDistributor;

    @NonNull
    public final TextView tvTotalPrice;

    private ItemPurchasingHeaderBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivArrow, @NonNull TextView tvDistributor,
                                        @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvDistributor = tvDistributor;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchasingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchasingHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the inflated view even when parent is set;
        // the optional attach happens in the next step.
        View root = inflater.inflate(R.layout.item_purchasing_header, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent dereferences null, so callers must pair
            // attaching with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchasingHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup records its id before searching; e.g. with iv_arrow present and
        // tv_distributor absent, the block exits with id equal to R.id.tv_distributor and
        // tv_total_price is skipped.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_distributor;
            TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributor == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other type raises
            // ClassCastException instead of the missing-view exception.
            return new ItemPurchasingHeaderBinding((ConstraintLayout) rootView, ivArrow, tvDistributor,
                    tvTotalPrice);
        }
        // Converting the id to its name makes the message point at the exact view entry in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
