/*
 * Binds the activity_refresh_list layout, whose root is a LinearLayout, to an XRecyclerView and an
 * XRefreshLayout. inflate produces the root and bind resolves both children before it builds the
 * binding, so a returned instance always has both fields non-null.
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

public final class ActivityRefreshListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xRecyclerView;

    @NonNull
    public final XRefreshLayout xRefreshLayout;

    private ActivityRefreshListBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
        this.rootView = rootView;
        this.xRecyclerView = xRecyclerView;
        this.xRefreshLayout = xRefreshLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated without parent layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout root as the returned view for bind. The manual
        // addView runs only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefreshListBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // xRecyclerView is looked up before xRefreshLayout. The first one missing breaks out with
        // id still set, and its resource name is used in the message.
        missingId: {
            id = R.id.xRecyclerView;
            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (xRecyclerView == null) {
                break missingId;
            }

            id = R.id.xRefreshLayout;
            XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (xRefreshLayout == null) {
                break missingId;
            }

            // This cast fails unless the given root is a LinearLayout.
            return new ActivityRefreshListBinding((LinearLayout) rootView, xRecyclerView, xRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
