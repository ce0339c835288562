/*
 * Gives typed access to the views of the item_wallet_stick_title_layout layout. Both inflate paths
 * build the view tree and pass its root to bind. bind looks up the two required text views by ID
 * and stores them, with the root, in one holder whose fields are final. A layout that lacks either
 * ID fails the same way whichever path the caller takes.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemWalletStickTitleLayoutBinding {

    /**
     * Root of the tree; bind casts the passed view to RelativeLayout, so the layout's top element
     * must be one or a ClassCastException follows.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvScreen;

    private ItemWalletStickTitleLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDuration, @NonNull TextView tvScreen) {
        this.rootView = rootView;
        this.tvDuration = tvDuration;
        this.tvScreen = tvScreen;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletStickTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWalletStickTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters;
        // attaching is done separately below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wallet_stick_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletStickTitleLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // IDs are checked in a fixed order, tv_duration before tv_screen, so if both are missing
        // the exception names tv_duration.
        missingId: {
            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_screen;
            TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvScreen == null) {
                break missingId;
            }

            return new ItemWalletStickTitleLayoutBinding((RelativeLayout) rootView, tvDuration,
                    tvScreen);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
