/*
 * Binds the item_y_axis layout, which holds a nested section bound through
 * ItemYAxisCenterViewBinding. bind looks up seven IDs in order. For y_bar_chart_view it takes the
 * found view and hands it to ItemYAxisCenterViewBinding.bind, whose own missing-ID exception
 * passes out of this method unchanged. The result holds the nested binding as a field, so callers
 * reach its two text views through yBarChartView.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemYAxisBinding {

    /**
     * bind casts the root to ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View yAxisLine;

    /**
     * Holds a binding object, not a view; its getRoot gives the view found under y_bar_chart_view.
     */
    @NonNull
    public final ItemYAxisCenterViewBinding yBarChartView;

    @NonNull
    public final ImageView yIvBarChartState;

    @NonNull
    public final View yScaleLine;

    @NonNull
    public final TextView yTvBarChart;

    @NonNull
    public final TextView yTvDataCenter;

    @NonNull
    public final TextView yTvScale;

    private ItemYAxisBinding(@NonNull ConstraintLayout rootView, @NonNull View yAxisLine, @NonNull ItemYAxisCenterViewBinding yBarChartView, @NonNull ImageView yIvBarChartState, @NonNull View yScaleLine, @NonNull TextView yTvBarChart, @NonNull TextView yTvDataCenter, @NonNull TextView yTvScale) {
        this.rootView = rootView;
        this.yAxisLine = yAxisLine;
        this.yBarChartView = yBarChartView;
        this.yIvBarChartState = yIvBarChartState;
        this.yScaleLine = yScaleLine;
        this.yTvBarChart = yTvBarChart;
        this.yTvDataCenter = yTvDataCenter;
        this.yTvScale = yTvScale;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYAxisBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout parameters here; attaching is
        // a separate addView.
        View root = inflater.inflate(R.layout.item_y_axis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYAxisBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.y_axis_line;
            View yAxisLine = ViewBindings.findChildViewById(rootView, id);
            if (yAxisLine == null) {
                break missingId;
            }

            id = R.id.y_bar_chart_view;
            // Read as plain View because it is only passed on to the nested bind, which casts it
            // to LinearLayout.
            View yBarChartView = ViewBindings.findChildViewById(rootView, id);
            if (yBarChartView == null) {
                break missingId;
            }
            // The nested bind runs before the later IDs are checked. A missing y_tv_change_data or
            // y_tv_data inside the section therefore throws from the nested bind, naming that ID,
            // even when a later ID such as y_tv_scale is also missing.
            ItemYAxisCenterViewBinding binding_yBarChartView = ItemYAxisCenterViewBinding.bind(yBarChartView);

            id = R.id.y_iv_bar_chart_state;
            ImageView yIvBarChartState = ViewBindings.findChildViewById(rootView, id);
            if (yIvBarChartState == null) {
                break missingId;
            }

            id = R.id.y_scale_line;
            View yScaleLine = ViewBindings.findChildViewById(rootView, id);
            if (yScaleLine == null) {
                break missingId;
            }

            id = R.id.y_tv_bar_chart;
            TextView yTvBarChart = ViewBindings.findChildViewById(rootView, id);
            if (yTvBarChart == null) {
                break missingId;
            }

            id = R.id.y_tv_data_center;
            TextView yTvDataCenter = ViewBindings.findChildViewById(rootView, id);
            if (yTvDataCenter == null) {
                break missingId;
            }

            id = R.id.y_tv_scale;
            TextView yTvScale = ViewBindings.findChildViewById(rootView, id);
            if (yTvScale == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw y_bar_chart_view view.
            return new ItemYAxisBinding((ConstraintLayout) rootView, yAxisLine, binding_yBarChartView,
                    yIvBarChartState, yScaleLine, yTvBarChart, yTvDataCenter, yTvScale);
        }
        // Reached only for IDs looked up directly in this method; a failure in the nested bind
        // leaves through its own throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
