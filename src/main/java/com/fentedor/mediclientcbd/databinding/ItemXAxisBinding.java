/*
 * Holds typed references to the six views of the item_x_axis layout: two plain lines, a scale
 * text, a FrameLayout and two LineView instances. inflate builds the tree and passes its
 * ConstraintLayout root to bind. bind resolves each ID in order and either returns a fully filled
 * holder or throws for the first absent ID, so no field is null after construction.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chart.LineView;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemXAxisBinding {

    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * xLine and xScaleLine are read as plain View, so any view class carrying these IDs is
     * accepted.
     */
    @NonNull
    public final View xLine;

    @NonNull
    public final View xScaleLine;

    @NonNull
    public final TextView xTvScale;

    @NonNull
    public final FrameLayout yAlertLayout;

    /**
     * LineView comes from the app's chart widget package. A view with y_alert_line of another
     * class causes a ClassCastException at the assignment in bind, not the missing-ID exception.
     */
    @NonNull
    public final LineView yAlertLine;

    @NonNull
    public final LineView yGridLine;

    private ItemXAxisBinding(@NonNull ConstraintLayout rootView, @NonNull View xLine, @NonNull View xScaleLine, @NonNull TextView xTvScale, @NonNull FrameLayout yAlertLayout, @NonNull LineView yAlertLine, @NonNull LineView yGridLine) {
        this.rootView = rootView;
        this.xLine = xLine;
        this.xScaleLine = xScaleLine;
        this.xTvScale = xTvScale;
        this.yAlertLayout = yAlertLayout;
        this.yAlertLine = yAlertLine;
        this.yGridLine = yGridLine;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemXAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemXAxisBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only uses parent for layout parameters;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_x_axis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemXAxisBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Six lookups run in order. For example, if y_alert_line and y_grid_line were both
        // missing, the block is left at y_alert_line with id holding its value, the message names
        // it, and y_grid_line is never searched.
        missingId: {
            id = R.id.x_line;
            View xLine = ViewBindings.findChildViewById(rootView, id);
            if (xLine == null) {
                break missingId;
            }

            id = R.id.x_scale_line;
            View xScaleLine = ViewBindings.findChildViewById(rootView, id);
            if (xScaleLine == null) {
                break missingId;
            }

            id = R.id.x_tv_scale;
            TextView xTvScale = ViewBindings.findChildViewById(rootView, id);
            if (xTvScale == null) {
                break missingId;
            }

            id = R.id.y_alert_layout;
            FrameLayout yAlertLayout = ViewBindings.findChildViewById(rootView, id);
            if (yAlertLayout == null) {
                break missingId;
            }

            id = R.id.y_alert_line;
            LineView yAlertLine = ViewBindings.findChildViewById(rootView, id);
            if (yAlertLine == null) {
                break missingId;
            }

            id = R.id.y_grid_line;
            LineView yGridLine = ViewBindings.findChildViewById(rootView, id);
            if (yGridLine == null) {
                break missingId;
            }

            return new ItemXAxisBinding((ConstraintLayout) rootView, xLine, xScaleLine, xTvScale,
                    yAlertLayout, yAlertLine, yGridLine);
        }
        // The thrown exception is a NullPointerException, not a resource exception, so callers
        // catching one type will not see the other.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
