/*
 * Wraps the item_wallet_transaction_details_head layout. inflate creates the tree under an
 * optional parent and hands the root to bind. bind finds a ShapeTextView label and two text views
 * by ID, checking each one, and returns a holder with the LinearLayout root. The fields are public
 * and final and are set once in the private constructor, so a binding always refers to the views
 * it was built with.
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

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemWalletTransactionDetailsHeadBinding {

    /**
     * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView tvLabel;

    @NonNull
    public final TextView tvOperate;

    @NonNull
    public final TextView tvTradeAmount;

    private ItemWalletTransactionDetailsHeadBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvLabel, @NonNull TextView tvOperate, @NonNull TextView tvTradeAmount) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvOperate = tvOperate;
        this.tvTradeAmount = tvTradeAmount;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletTransactionDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout parameters from a parent and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletTransactionDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout parameters without adding the view; addView
        // runs only when asked. With attachToParent true and a null parent, that call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_wallet_transaction_details_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletTransactionDetailsHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Lookups run in order: tv_label, tv_operate, tv_tradeAmount. id keeps the last ID tried,
        // so the message names the first absent one. For example, if tv_operate is missing,
        // tv_tradeAmount is never searched.
        missingId: {
            id = R.id.tv_label;
            // The generic result is assigned to the declared type, so a view with this ID but of
            // another class raises ClassCastException here instead of returning null.
            ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_operate;
            TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
            if (tvOperate == null) {
                break missingId;
            }

            id = R.id.tv_tradeAmount;
            TextView tvTradeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeAmount == null) {
                break missingId;
            }

            return new ItemWalletTransactionDetailsHeadBinding((LinearLayout) rootView, tvLabel,
                    tvOperate, tvTradeAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
