/*
 * Provides typed access to the three text views of the item_wallet_transaction_records_list
 * layout. inflate builds the tree and always ends in bind. bind resolves tv_date, tv_name and
 * tv_price in that order and stops at the first one missing, throwing NullPointerException with
 * its resource name. Otherwise it returns a holder whose getRoot yields the LinearLayout to place
 * in a view hierarchy.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemWalletTransactionRecordsListBinding {

    /**
     * bind casts the root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    private ItemWalletTransactionRecordsListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletTransactionRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is neither attached nor given parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletTransactionRecordsListBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallet_transaction_records_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so the lookups search the same
        // tree either way.
        return bind(root);
    }

    @NonNull
    public static ItemWalletTransactionRecordsListBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Example: if tv_name is absent, id holds R.id.tv_name when the block is left, tv_price is
        // never searched, and the message names tv_name.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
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

            return new ItemWalletTransactionRecordsListBinding((LinearLayout) rootView, tvDate,
                    tvName, tvPrice);
        }
        // The resources come from rootView itself, so the ID is resolved against the same context
        // the layout was inflated with.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
