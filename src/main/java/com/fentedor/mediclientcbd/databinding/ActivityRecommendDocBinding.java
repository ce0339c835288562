/*
 * Binds the activity_recommend_doc layout, whose root is a RelativeLayout, to typed references for
 * a follow button, a top bar, a skip label and a list. Both inflate overloads end in bind. bind is
 * the only caller of the private constructor, so an instance exists only after all four children
 * have been found and cast. Callers attach getRoot to the screen and reach the children through
 * the public final fields, which are set once and never change.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRecommendDocBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StateButton btnFollow;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ShapeTextView tvSkip;

    @NonNull
    public final XRecyclerView xRecyclerView;

    private ActivityRecommendDocBinding(@NonNull RelativeLayout rootView, @NonNull StateButton btnFollow,
            @NonNull LinearLayout llTop, @NonNull ShapeTextView tvSkip,
            @NonNull XRecyclerView xRecyclerView) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.llTop = llTop;
        this.tvSkip = tvSkip;
        this.xRecyclerView = xRecyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecommendDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendDocBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes attachToRoot as false even when attaching, so the returned view is the
        // layout's own root and not the parent, which is the view bind needs. A non-null parent
        // still supplies layout params. When attachToParent is true the parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_recommend_doc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecommendDocBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this block past the return, and id still holds the id
        // that failed. For example, if btn_follow is found but ll_top is not, the message ends
        // with a name of the form package:id/ll_top.
        missingId: {
            id = R.id.btn_follow;
            StateButton btnFollow = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            ShapeTextView tvSkip = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.xRecyclerView;
            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (xRecyclerView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view handed to bind is not a
            // RelativeLayout.
            return new ActivityRecommendDocBinding((RelativeLayout) rootView, btnFollow, llTop, tvSkip,
                    xRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
