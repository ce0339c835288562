/*
 * Binds a row of item_referral_contact_list_layout and exposes tvPhone and tvUsername under a
 * LinearLayout root. inflate creates the row and hands it to bind. bind finds both ids under the
 * root and throws, naming the first id that is missing.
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
 * 查看联系人列表
 */
public final class ItemReferralContactListLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvUsername;

    private ItemReferralContactListLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPhone, @NonNull TextView tvUsername) {
        this.rootView = rootView;
        this.tvPhone = tvPhone;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReferralContactListLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The row is inflated with parent for layout params but is not attached by the inflater, so
     * the returned root is the row itself. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static ItemReferralContactListLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_referral_contact_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tv_phone is checked before tv_username, so when both are missing the message names tv_phone.
     * A root that is not a LinearLayout fails at the cast in the return with ClassCastException.
     */
    @NonNull
    public static ItemReferralContactListLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            return new ItemReferralContactListLayoutBinding((LinearLayout) rootView, tvPhone,
                    tvUsername);
        }
        // id still holds the lookup that broke out, so the resource name in the message matches
        // that missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
