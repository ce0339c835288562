/*
 * Binds the item_my_service_type layout, a FrameLayout root with four required children, to typed
 * fields. The inflate overloads build the view tree and pass it to bind. bind finds each child in
 * a fixed order and constructs the binding only when all four exist, throwing otherwise.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemMyServiceTypeBinding {
    private final FrameLayout rootView;
    /**
     * Typed as a plain View, so bind needs no cast for it and any view class at iv_line is
     * accepted.
     */
    public final View ivLine;
    public final RelativeLayout rlItemView;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    private ItemMyServiceTypeBinding(FrameLayout rootView, View ivLine, RelativeLayout rlItemView, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.ivLine = ivLine;
        this.rlItemView = rlItemView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public static ItemMyServiceTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is inflated unattached and
     * then added with parent.addView.
     */
    public static ItemMyServiceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_service_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMyServiceTypeBinding bind(View rootView) {
        // id tracks the lookup in progress. If rl_item_view is absent, for instance, id is
        // R.id.rl_item_view when the nested checks fall through, and the exception names it.
        int id = R.id.iv_line;
        View ivLine = ViewBindings.findChildViewById(rootView, R.id.iv_line);
        if (ivLine != null) {
            id = R.id.rl_item_view;
            RelativeLayout rlItemView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_item_view);
            if (rlItemView != null) {
                id = R.id.tv_description;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
                if (tvDescription != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        // Casting the root to FrameLayout throws ClassCastException if the
                        // layout's root is a different type.
                        return new ItemMyServiceTypeBinding((FrameLayout) rootView, ivLine, rlItemView, tvDescription, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
