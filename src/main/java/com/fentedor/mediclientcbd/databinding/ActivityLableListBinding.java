/*
 * Binds the activity_lable_list layout, rooted in a LinearLayout, to nine typed child views: two
 * StateButtons, three flow layouts, a NestedScrollView and three TextViews. Both inflate overloads
 * end in bind, which looks the children up one by one in a fixed order. It builds the binding
 * through the private constructor only when all nine are found. The fields are final and set once,
 * so a binding instance stays tied to the view tree it was bound from.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.res.widget.flow.FlowLayout;
import com.zallalio.common.res.widget.flow.labelFlowLayout;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLableListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateButton btnCancel;

    @NonNull
    public final StateButton btnSure;

    @NonNull
    public final FlowLayout flowCustomLayout;

    @NonNull
    public final FlowLayout flowDiseaseLayout;

    @NonNull
    public final labelFlowLayout flowLabelLayout;

    @NonNull
    public final NestedScrollView mScrollView;

    @NonNull
    public final TextView tvCustomLabel;

    @NonNull
    public final TextView tvDiseaseTitle;

    @NonNull
    public final TextView tvTitle;

    private ActivityLableListBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton btnCancel, @NonNull StateButton btnSure,
            @NonNull FlowLayout flowCustomLayout, @NonNull FlowLayout flowDiseaseLayout,
            @NonNull labelFlowLayout flowLabelLayout, @NonNull NestedScrollView mScrollView,
            @NonNull TextView tvCustomLabel, @NonNull TextView tvDiseaseTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.flowCustomLayout = flowCustomLayout;
        this.flowDiseaseLayout = flowDiseaseLayout;
        this.flowLabelLayout = flowLabelLayout;
        this.mScrollView = mScrollView;
        this.tvCustomLabel = tvCustomLabel;
        this.tvDiseaseTitle = tvDiseaseTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLableListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes from the XML have no parent to
        // produce layout params and nothing is attached; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLableListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned View is the layout root even when parent
        // is given. Attaching is done by addView instead, so that bind always receives the root.
        View root = inflater.inflate(R.layout.activity_lable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLableListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            StateButton btnCancel = (StateButton) ViewBindings.findChildViewById(rootView, id);
            // Lookups run in field order and stop at the first miss. If btn_cancel and btn_sure
            // exist but flow_custom_layout does not, id is left at R.id.flow_custom_layout and the
            // later six views are never searched.
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            StateButton btnSure = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.flow_custom_layout;
            FlowLayout flowCustomLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowCustomLayout == null) {
                break missingId;
            }

            id = R.id.flow_disease_layout;
            FlowLayout flowDiseaseLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowDiseaseLayout == null) {
                break missingId;
            }

            id = R.id.flow_label_layout;
            // The cast assumes the view with this id is a labelFlowLayout; a view of another class
            // here throws ClassCastException rather than the missing-view exception.
            labelFlowLayout flowLabelLayout = (labelFlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (flowLabelLayout == null) {
                break missingId;
            }

            id = R.id.mScrollView;
            NestedScrollView mScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (mScrollView == null) {
                break missingId;
            }

            id = R.id.tv_custom_label;
            TextView tvCustomLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCustomLabel == null) {
                break missingId;
            }

            id = R.id.tv_disease_title;
            TextView tvDiseaseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiseaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityLableListBinding((LinearLayout) rootView, btnCancel, btnSure,
                    flowCustomLayout, flowDiseaseLayout, flowLabelLayout, mScrollView,
                    tvCustomLabel, tvDiseaseTitle, tvTitle);
        }
        // getResourceName turns the integer id into its full package:id/name form, so the message
        // names the layout id that was absent instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
