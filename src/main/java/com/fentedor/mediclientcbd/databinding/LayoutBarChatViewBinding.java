/*
 * Binds the bar chart view layout: a root ConstraintLayout holding an alert line FrameLayout, a
 * scale line view, the LinearLayout xLayout and the RecyclerView yRecyclerview. bind resolves the
 * four children by ID, each only after the previous one was found, and throws naming the first
 * missing ID. The root is stored twice, as rootView and as barChartContentView, so both fields
 * always refer to the same object. Both inflate overloads inflate detached and end in bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBarChatViewBinding {
    public final FrameLayout alertLineLayout;
    public final ConstraintLayout barChartContentView;
    private final ConstraintLayout rootView;
    public final View scaleLine;
    public final LinearLayout xLayout;
    public final RecyclerView yRecyclerview;

    private LayoutBarChatViewBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.alertLineLayout = frameLayout;
        this.barChartContentView = constraintLayout2;
        this.scaleLine = view;
        this.xLayout = linearLayout;
        this.yRecyclerview = recyclerView;
    }

    public static LayoutBarChatViewBinding bind(View view) {
        // barChartContentView has no lookup of its own. The exception can therefore name only
        // alert_line_layout, scale_line, x_layout or y_recyclerview.
        int id = R.id.alert_line_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            // The root view is also the bar chart content view
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // The root cast above runs before this lookup, so a root that is not a
            // ConstraintLayout fails with ClassCastException even when the later children exist.
            id = R.id.scale_line;
            View scaleLineView = ViewBindings.findChildViewById(view, id);
            if (scaleLineView != null) {
                id = R.id.x_layout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.y_recyclerview;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                    if (recyclerView != null) {
                        // scaleLineView is passed uncast, so scale_line may be any view type.
                        return new LayoutBarChatViewBinding(constraintLayout, frameLayout, constraintLayout, scaleLineView, linearLayout, recyclerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutBarChatViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutBarChatViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back instead of viewGroup. Adding the
        // root to viewGroup afterwards needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_bar_chat_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
