/*
 * Binds the activity_referral_contact_list_activtiy layout, whose root is a LinearLayout, to its
 * single XRecyclerView. Inflation and binding follow one path: both inflate overloads inflate the
 * layout and then hand its root to bind, which builds the instance only after the list has been
 * found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReferralContactListActivtiyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xRecyclerView;

    private ActivityReferralContactListActivtiyBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView xRecyclerView) {
        this.rootView = rootView;
        this.xRecyclerView = xRecyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralContactListActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralContactListActivtiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added afterwards, so bind always receives the layout
        // root. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_referral_contact_list_activtiy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReferralContactListActivtiyBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // There is only one lookup here, so a failure always reports the xRecyclerView id's
        // resource name.
        missingId: {
            id = R.id.xRecyclerView;
            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (xRecyclerView == null) {
                break missingId;
            }

            // This cast fails with ClassCastException unless the given root is a LinearLayout.
            return new ActivityReferralContactListActivtiyBinding((LinearLayout) rootView, xRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
