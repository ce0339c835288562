/*
 * Gives typed access to nine views of the item_purchasing_medicine_detail layout under a
 * LinearLayout root: an icon, a divider view, and seven text views. The inflate overloads produce
 * the tree and hand it to bind. bind searches for each id in a fixed order and builds the instance
 * only after all nine are found. The first absent id ends the search, and its resource name is put
 * in a NullPointerException. The fields are public, final and non-null once construction succeeds.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemPurchasingMedicineDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Declared as a plain View, so any widget carrying the line_bottom id satisfies the lookup.
     */
    @NonNull
    public final View lineBottom;

    @NonNull
    public final TextView tvDistributor;

    @NonNull
    public final TextView tvField1;

    @NonNull
    public final TextView tvField2;

    @NonNull
    public final TextView tvField3;

    @NonNull
    public final TextView tvField4;

    @NonNull
    public final TextView tvSelectCount;

    @NonNull
    public final TextView tvSymbol;

    /**
     * Argument order must match the order bind passes the views in; all of them are plain
     * assignments.
     */
    private ItemPurchasingMedicineDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull View lineBottom, @NonNull TextView tvDistributor,
            @NonNull TextView tvField1, @NonNull TextView tvField2, @NonNull TextView tvField3,
            @NonNull TextView tvField4, @NonNull TextView tvSelectCount, @NonNull TextView tvSymbol) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.lineBottom = lineBottom;
        this.tvDistributor = tvDistributor;
        this.tvField1 = tvField1;
        this.tvField2 = tvField2;
        this.tvField3 = tvField3;
        this.tvField4 = tvField4;
        this.tvSelectCount = tvSelectCount;
        this.tvSymbol = tvSymbol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchasingMedicineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result is detached and inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPurchasingMedicineDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflater returns the inflated root even when parent is
        // given; adding it to parent is a separate step.
        View root = inflater.inflate(R.layout.item_purchasing_medicine_detail, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPurchasingMedicineDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Nine lookups run in field order and each sets id first; e.g. if tv_field3 is missing,
        // five views are found, the block exits with id set to R.id.tv_field3, and tv_field4,
        // tv_select_count and tv_symbol are not searched.
        missingId: {
            id = R.id.iv_icon;
            // The generic result is cast to the declared type at this assignment, so a view with
            // the right id but a different class fails with ClassCastException.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.tv_distributor;
            TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributor == null) {
                break missingId;
            }

            id = R.id.tv_field1;
            TextView tvField1 = ViewBindings.findChildViewById(rootView, id);
            if (tvField1 == null) {
                break missingId;
            }

            id = R.id.tv_field2;
            TextView tvField2 = ViewBindings.findChildViewById(rootView, id);
            if (tvField2 == null) {
                break missingId;
            }

            id = R.id.tv_field3;
            TextView tvField3 = ViewBindings.findChildViewById(rootView, id);
            if (tvField3 == null) {
                break missingId;
            }

            id = R.id.tv_field4;
            TextView tvField4 = ViewBindings.findChildViewById(rootView, id);
            if (tvField4 == null) {
                break missingId;
            }

            id = R.id.tv_select_count;
            TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCount == null) {
                break missingId;
            }

            id = R.id.tv_symbol;
            TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvSymbol == null) {
                break missingId;
            }

            // rootView must be a LinearLayout for this cast to succeed.
            return new ItemPurchasingMedicineDetailBinding((LinearLayout) rootView, ivIcon, lineBottom,
                    tvDistributor, tvField1, tvField2, tvField3, tvField4, tvSelectCount, tvSymbol);
        }
        // The numeric id is resolved to its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
