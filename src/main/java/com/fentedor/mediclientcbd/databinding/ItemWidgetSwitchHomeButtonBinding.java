/*
 * Binds the item_widget_switch_home_button layout after inflating it straight into an existing
 * parent. The layout's content is added to the parent, and the parent itself becomes the binding's
 * root. bind then finds two StateButton views and a ShapeLinearLayout under that parent. A parent
 * is therefore required, and only a two-argument inflate is offered.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater,ViewGroup)} and
 * {@link #bind(View)} methods/fields rather than other static
 * methods/fields directly.  This class does not store any IDs.
 */
public final class ItemWidgetSwitchHomeButtonBinding {

    /**
     * Typed as plain View with no cast, because it is whatever view was given to inflate or bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StateButton btnLeft;

    @NonNull
    public final StateButton btnRight;

    @NonNull
    public final ShapeLinearLayout llLayout;

    private ItemWidgetSwitchHomeButtonBinding(@NonNull View rootView, @NonNull StateButton btnLeft, @NonNull StateButton btnRight, @NonNull ShapeLinearLayout llLayout) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.llLayout = llLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetSwitchHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // The layout's views are added into parent and then looked up there, so there is nothing
        // to bind without one; this fails fast with the name "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate adds the content to parent; its return value is ignored because
        // bind works on parent.
        inflater.inflate(R.layout.item_widget_switch_home_button, parent);
        // Binds against parent, so getRoot on the result returns that parent, not a view from the
        // layout.
        return bind(parent);
    }

    @NonNull
    public static ItemWidgetSwitchHomeButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // Order is btn_left, btn_right, ll_layout; id holds the first missing one when the
            // block is left.
            id = R.id.btn_left;
            StateButton btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) {
                break missingId;
            }

            id = R.id.btn_right;
            StateButton btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) {
                break missingId;
            }

            id = R.id.ll_layout;
            ShapeLinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLayout == null) {
                break missingId;
            }

            // rootView is passed unchanged, so no layout type is required of it.
            return new ItemWidgetSwitchHomeButtonBinding(rootView, btnLeft, btnRight, llLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
