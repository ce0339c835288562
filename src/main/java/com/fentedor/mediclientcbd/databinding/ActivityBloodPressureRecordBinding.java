/*
 * Holds the views of the activity_blood_pressure_record layout: a LinearLayout root with three
 * included form sections, a ShapeTextView, a TitleListView and a TextView for measurement time.
 * inflate loads the layout, and bind resolves each child by id. bind wraps the three included
 * sections in their own binding classes before building the instance. bind throws if any required
 * child is absent, so every view looked up here was found in any instance it returns.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

import androidx.viewbinding.ViewBindings;

public final class ActivityBloodPressureRecordBinding {
    public final IncludeFormAuthorizationKeyViewBinding includeFormAuthorizationKeyView;
    public final IncludeFormMediaAddBinding includeFormMediaAdd;
    public final IncludeFormPersonInfoBinding includeFormPerinfo;
    public final ShapeTextView stvSend;
    public final TitleListView tlvBloodPressureRecord;
    public final TextView tvMeasureTimeSelect;
    private final LinearLayout rootView;

    /**
     * Called only from bind, which passes the root first and then the fields in declaration order.
     */
    private ActivityBloodPressureRecordBinding(LinearLayout linearLayout, IncludeFormAuthorizationKeyViewBinding includeFormAuthorizationKeyViewBinding, IncludeFormMediaAddBinding includeFormMediaAddBinding, IncludeFormPersonInfoBinding includeFormPersonInfoBinding, ShapeTextView shapeTextView, TitleListView titleListView, TextView textView) {
        this.rootView = linearLayout;
        this.includeFormAuthorizationKeyView = includeFormAuthorizationKeyViewBinding;
        this.includeFormMediaAdd = includeFormMediaAddBinding;
        this.includeFormPerinfo = includeFormPersonInfoBinding;
        this.stvSend = shapeTextView;
        this.tlvBloodPressureRecord = titleListView;
        this.tvMeasureTimeSelect = textView;
    }

    public static ActivityBloodPressureRecordBinding bind(View view) {
        // Each id assignment precedes its lookup so the throw below can name the missing view. For
        // example, with include_form_media_add absent, id holds that value when the chain stops.
        int id = R.id.include_form_authorization_key_view;
        View authorizationKeyView = ViewBindings.findChildViewById(view, id);
        if (authorizationKeyView != null) {
            // The included view is bound immediately, before the next id is checked.
            IncludeFormAuthorizationKeyViewBinding authorizationKeyBinding = IncludeFormAuthorizationKeyViewBinding.bind(authorizationKeyView);
            id = R.id.include_form_media_add;
            View mediaAddView = ViewBindings.findChildViewById(view, id);
            if (mediaAddView != null) {
                IncludeFormMediaAddBinding mediaAddBinding = IncludeFormMediaAddBinding.bind(mediaAddView);
                id = R.id.include_form_perinfo;
                View personInfoView = ViewBindings.findChildViewById(view, id);
                if (personInfoView != null) {
                    IncludeFormPersonInfoBinding personInfoBinding = IncludeFormPersonInfoBinding.bind(personInfoView);
                    id = R.id.stv_send;
                    ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(view, id);
                    if (shapeTextView != null) {
                        id = R.id.tlv_blood_pressure_record;
                        TitleListView titleListView = (TitleListView) ViewBindings.findChildViewById(view, id);
                        if (titleListView != null) {
                            id = R.id.tv_measure_time_select;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The root is cast to LinearLayout only once every lookup has
                                // succeeded.
                                return new ActivityBloodPressureRecordBinding((LinearLayout) view, authorizationKeyBinding, mediaAddBinding, personInfoBinding, shapeTextView, titleListView, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; the message carries the full resource name of the id
        // remembered above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBloodPressureRecordBinding inflate(LayoutInflater layoutInflater) {
        // Null parent and no attach: the root is not added anywhere, and without a parent the
        // inflater turns none of the root's layout_ attributes into layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBloodPressureRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach. addView attaches afterward, so bind still
        // receives the layout root. viewGroup must be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_blood_pressure_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
