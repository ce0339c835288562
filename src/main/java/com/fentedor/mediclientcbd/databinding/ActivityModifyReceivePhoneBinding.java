/*
 * Gives typed access to the single AutoDeleteEditText in the activity_modify_receive_phone layout,
 * under a LinearLayout root. inflate passes the new tree to bind, which either finds edt_phone and
 * builds the binding or throws with that id's name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.fentedor.mediclientcbd.R;

public final class ActivityModifyReceivePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoDeleteEditText edtPhone;

    /**
     * Private, so the only route to an instance is a bind call that found edt_phone.
     */
    private ActivityModifyReceivePhoneBinding(@NonNull LinearLayout rootView,
            @NonNull AutoDeleteEditText edtPhone) {
        this.rootView = rootView;
        this.edtPhone = edtPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyReceivePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyReceivePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root. The parent is still passed
        // for layout params, and attaching happens next only when requested, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_modify_receive_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyReceivePhoneBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.edt_phone;
            AutoDeleteEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; another root type throws ClassCastException here.
            return new ActivityModifyReceivePhoneBinding((LinearLayout) rootView, edtPhone);
        }
        // id can only be R.id.edt_phone at this point, so every failure message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
