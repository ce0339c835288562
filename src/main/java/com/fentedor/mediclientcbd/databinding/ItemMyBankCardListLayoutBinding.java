/*
 * Binds the item_my_bank_card_list_layout layout, a LinearLayout root with an icon, a nested
 * LinearLayout and two text views. inflate creates the view tree, and bind walks its four ids.
 * bind returns the binding when every view exists and otherwise throws NullPointerException with
 * the first missing id.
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

public final class ItemMyBankCardListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView ivIcon;

    @NonNull
    public final LinearLayout llBankBg;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvCardNumber;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemMyBankCardListLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull CircleImageView ivIcon,
        @NonNull LinearLayout llBankBg,
        @NonNull TextView tvBankName,
        @NonNull TextView tvCardNumber) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llBankBg = llBankBg;
        this.tvBankName = tvBankName;
        this.tvCardNumber = tvCardNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyBankCardListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, attachToParent is false and no addView call is made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyBankCardListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, and passing parent only
        // lets its layout params apply. addView below needs parent non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_my_bank_card_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyBankCardListLayoutBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            id = R.id.iv_icon;
            CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_bank_bg;
            // ll_bank_bg is searched among descendants only; ViewBindings.findChildViewById skips
            // rootView itself, so the root's own id would not match.
            LinearLayout llBankBg = ViewBindings.findChildViewById(rootView, id);
            if (llBankBg == null) {
                break missingId;
            }

            // These ids mix styles, tv_bankName and tv_cardNumber, and must match the layout's ids
            // exactly, case included.
            id = R.id.tv_bankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tv_cardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must also be a LinearLayout,
            // or the cast throws.
            return new ItemMyBankCardListLayoutBinding((LinearLayout) rootView, ivIcon, llBankBg,
                tvBankName, tvCardNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
