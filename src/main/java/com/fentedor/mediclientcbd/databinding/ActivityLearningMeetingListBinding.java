/*
 * Binds activity_learning_meeting_list, a LinearLayout root with an XRecyclerView and an
 * XRefreshLayout, to typed fields. Both inflate overloads delegate to bind, which requires both
 * children. It throws a NullPointerException naming the first one absent, so callers never see a
 * half-filled binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLearningMeetingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xRecyclerView;

    @NonNull
    public final XRefreshLayout xRefreshLayout;

    private ActivityLearningMeetingListBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
        this.rootView = rootView;
        this.xRecyclerView = xRecyclerView;
        this.xRefreshLayout = xRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLearningMeetingListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate(inflater, null, false): with no parent and no attachment, the
        // returned root is detached and its layout_ attributes from the XML are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLearningMeetingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_learning_meeting_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLearningMeetingListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.xRecyclerView;
            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (xRecyclerView == null) {
                break missingId;
            }

            // Reached only after xRecyclerView was found; if xRefreshLayout is missing, the
            // exception names xRefreshLayout, never xRecyclerView.
            id = R.id.xRefreshLayout;
            XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (xRefreshLayout == null) {
                break missingId;
            }

            return new ActivityLearningMeetingListBinding((LinearLayout) rootView, xRecyclerView,
                    xRefreshLayout);
        }
        // getResourceName resolves the id left by the last lookup into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
