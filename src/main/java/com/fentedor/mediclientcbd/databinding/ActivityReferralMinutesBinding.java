/*
 * Binds the activity_referral_minutes layout, whose root is a LinearLayout, to a minutes list and
 * an XRefreshLayout. Both inflate overloads pass the inflated root to bind. bind creates the
 * instance only once both children are found, so both public fields are always set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReferralMinutesBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView rvMinutes;

    @NonNull
    public final XRefreshLayout xRefreshLayout;

    private ActivityReferralMinutesBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView rvMinutes, @NonNull XRefreshLayout xRefreshLayout) {
        this.rootView = rootView;
        this.rvMinutes = rvMinutes;
        this.xRefreshLayout = xRefreshLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralMinutesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralMinutesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached so that bind gets the layout root. It is then
        // added to parent when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_referral_minutes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReferralMinutesBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // rv_minutes is checked before xRefreshLayout. If both are absent, only rv_minutes is
        // named in the exception, because the break happens at the first failure.
        missingId: {
            id = R.id.rv_minutes;
            XRecyclerView rvMinutes = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMinutes == null) {
                break missingId;
            }

            id = R.id.xRefreshLayout;
            XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (xRefreshLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is given a view that is not a
            // LinearLayout.
            return new ActivityReferralMinutesBinding((LinearLayout) rootView, rvMinutes, xRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
