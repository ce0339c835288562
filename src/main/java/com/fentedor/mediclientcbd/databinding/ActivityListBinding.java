/*
 * Binds activity_list, a LinearLayout root containing a hint TextView and an XRecyclerView, to
 * typed fields. Inflation and binding meet in bind, which resolves the two children in order and
 * either returns a complete binding or throws naming the absent id.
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

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvListHint;

    @NonNull
    public final XRecyclerView xrvList;

    private ActivityListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvListHint,
            @NonNull XRecyclerView xrvList) {
        this.rootView = rootView;
        this.tvListHint = tvListHint;
        this.xrvList = xrvList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list, parent, false);
        // addView attaches the root with the layout params produced from parent during inflation;
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.tv_list_hint;
            // A view of a class other than TextView under this id makes the cast throw
            // ClassCastException instead of the missing-view exception.
            TextView tvListHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvListHint == null) {
                break missingId;
            }

            id = R.id.xrv_list;
            XRecyclerView xrvList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (xrvList == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null, so both public fields hold the
            // non-null values their annotations promise.
            return new ActivityListBinding((LinearLayout) rootView, tvListHint, xrvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
