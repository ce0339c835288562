/*
 * Binds the item_my_family_list_layout layout: a LinearLayout root holding an ImageView and two
 * TextViews. inflate loads the layout, and bind resolves the three ids in order. bind returns a
 * binding that holds all of them or throws NullPointerException naming the first id not found.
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

public final class ItemMyFamilyListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivFamilySelection;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Only bind calls this, after each lookup has returned a non-null view.
     */
    private ItemMyFamilyListLayoutBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView ivFamilySelection,
        @NonNull TextView tvName,
        @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivFamilySelection = ivFamilySelection;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyFamilyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyFamilyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root because attachToRoot is false. When attachToParent
        // is true it is added to parent, which then must not be null.
        View root = inflater.inflate(R.layout.item_my_family_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyFamilyListLayoutBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found when the block is left early.
        int id;
        missingId: {
            // If iv_family_selection and tv_name are found but tv_phone is not, id is set to
            // R.id.tv_phone, the block breaks, and tv_phone is reported.
            id = R.id.iv_family_selection;
            ImageView ivFamilySelection = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilySelection == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            return new ItemMyFamilyListLayoutBinding((LinearLayout) rootView, ivFamilySelection,
                tvName, tvPhone);
        }
        // Builds the message from the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
