/*
 * Binds item_subscribe_currency_list, a LinearLayout row with a CircleImageView and four
 * TextViews, to named fields. Callers inflate the row, optionally adding it to a parent, and
 * inflate passes the tree to bind. bind resolves ic_icon, tv_name, tv_price, tv_unit and
 * tv_valuation in that order. A binding exists only if all five are found; otherwise bind throws
 * naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemSubscribeCurrencyListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Expects com.zallalio.common.widget.CircleImageView, and any other class under ic_icon fails
     * the cast in bind.
     */
    @NonNull
    public final CircleImageView icIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvValuation;

    /**
     * Only bind calls this, after each lookup returned a view, so the fields are never null.
     */
    private ItemSubscribeCurrencyListBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView icIcon, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvUnit, @NonNull TextView tvValuation) {
        this.rootView = rootView;
        this.icIcon = icIcon;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
        this.tvValuation = tvValuation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent, and the row is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_subscribe_currency_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscribeCurrencyListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Each lookup sets id first so that a break leaves the missing id behind. With tv_unit
            // absent, id equals R.id.tv_unit at the throw.
            id = R.id.ic_icon;
            CircleImageView icIcon = ViewBindings.findChildViewById(rootView, id);
            if (icIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.tv_valuation;
            TextView tvValuation = ViewBindings.findChildViewById(rootView, id);
            if (tvValuation == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemSubscribeCurrencyListBinding((LinearLayout) rootView, icIcon, tvName,
                    tvPrice, tvUnit, tvValuation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
