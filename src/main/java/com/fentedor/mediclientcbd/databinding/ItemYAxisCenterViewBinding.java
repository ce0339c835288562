/*
 * Gives typed access to the two text views of the item_y_axis_center_view layout under a
 * LinearLayout root. It can be used on its own through inflate. It is also reached from
 * ItemYAxisBinding.bind, which hands it the view found under y_bar_chart_view. In both cases bind
 * checks y_tv_change_data, then y_tv_data, and throws NullPointerException naming the first one
 * missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Use the {@link #inflate(LayoutInflater)} and {@link #bind(View)} methods/fields
 * rather than other static methods/fields directly.  This class does not store any IDs.
 */
public final class ItemYAxisCenterViewBinding {

    /**
     * When reached through ItemYAxisBinding, this is the view with ID y_bar_chart_view, so that
     * view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView yTvChangeData;

    @NonNull
    public final TextView yTvData;

    private ItemYAxisCenterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView yTvChangeData, @NonNull TextView yTvData) {
        this.rootView = rootView;
        this.yTvChangeData = yTvChangeData;
        this.yTvData = yTvData;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYAxisCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYAxisCenterViewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the view is added to parent only when attachToParent is true, which
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_y_axis_center_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYAxisCenterViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        // Example: if y_tv_change_data exists but y_tv_data does not, id ends as R.id.y_tv_data
        // and that name appears in the message.
        missingId: {
            id = R.id.y_tv_change_data;
            TextView yTvChangeData = ViewBindings.findChildViewById(rootView, id);
            if (yTvChangeData == null) {
                break missingId;
            }

            id = R.id.y_tv_data;
            TextView yTvData = ViewBindings.findChildViewById(rootView, id);
            if (yTvData == null) {
                break missingId;
            }

            return new ItemYAxisCenterViewBinding((LinearLayout) rootView, yTvChangeData, yTvData);
        }
        // The resource name is read from rootView's resources, so the ID must exist in the app's
        // resource table for the message to be built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
