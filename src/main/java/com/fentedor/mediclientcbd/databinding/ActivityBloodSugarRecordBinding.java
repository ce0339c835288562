/*
 * Holds the views of the activity_blood_sugar_record layout: a LinearLayout root with three
 * included form sections, a ShapeTextView, two TitleListViews and a measurement-time TextView.
 * Either inflate overload loads the layout and passes its root to bind. bind resolves each child
 * by id in a fixed order and wraps the included sections in their binding classes. The first
 * absent id ends the chain with a NullPointerException naming it. Otherwise the private
 * constructor stores every result in a final field, and getRoot returns the root.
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

public final class ActivityBloodSugarRecordBinding {
    public final IncludeFormAuthorizationKeyViewBinding includeFormAuthorizationKeyView;
    public final IncludeFormMediaAddBinding includeFormMediaAdd;
    public final IncludeFormPersonInfoBinding includeFormPerinfo;
    public final ShapeTextView stvSend;
    /**
     * tlvBloodSugarRecord and tlvBloodSugarType share the type TitleListView, so nothing but
     * argument position keeps them apart in the constructor.
     */
    public final TitleListView tlvBloodSugarRecord;
    public final TitleListView tlvBloodSugarType;
    public final TextView tvMeasureTimeSelect;
    private final LinearLayout rootView;

    /**
     * titleListView is tlv_blood_sugar_record and titleListView2 is tlv_blood_sugar_type. Swapping
     * them in the bind call would compile and silently exchange the two fields.
     */
    private ActivityBloodSugarRecordBinding(LinearLayout linearLayout, IncludeFormAuthorizationKeyViewBinding includeFormAuthorizationKeyViewBinding, IncludeFormMediaAddBinding includeFormMediaAddBinding, IncludeFormPersonInfoBinding includeFormPersonInfoBinding, ShapeTextView shapeTextView, TitleListView titleListView, TitleListView titleListView2, TextView textView) {
        this.rootView = linearLayout;
        this.includeFormAuthorizationKeyView = includeFormAuthorizationKeyViewBinding;
        this.includeFormMediaAdd = includeFormMediaAddBinding;
        this.includeFormPerinfo = includeFormPersonInfoBinding;
        this.stvSend = shapeTextView;
        this.tlvBloodSugarRecord = titleListView;
        this.tlvBloodSugarType = titleListView2;
        this.tvMeasureTimeSelect = textView;
    }

    public static ActivityBloodSugarRecordBinding bind(View view) {
        // Lookups run in this order and stop at the first null. For example, with both
        // TitleListViews present but tv_measure_time_select missing, id holds
        // R.id.tv_measure_time_select at the throw.
        int id = R.id.include_form_authorization_key_view;
        View authorizationKeyView = ViewBindings.findChildViewById(view, id);
        if (authorizationKeyView != null) {
            // The nested bind runs right away, before the next outer lookup.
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
                        id = R.id.tlv_blood_sugar_record;
                        TitleListView titleListView = (TitleListView) ViewBindings.findChildViewById(view, id);
                        if (titleListView != null) {
                            id = R.id.tlv_blood_sugar_type;
                            TitleListView titleListView2 = (TitleListView) ViewBindings.findChildViewById(view, id);
                            if (titleListView2 != null) {
                                id = R.id.tv_measure_time_select;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    // The cast to LinearLayout happens here, so a root of another
                                    // type is detected only after all seven lookups pass.
                                    return new ActivityBloodSugarRecordBinding((LinearLayout) view, authorizationKeyBinding, mediaAddBinding, personInfoBinding, shapeTextView, titleListView, titleListView2, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the remembered id into package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBloodSugarRecordBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityBloodSugarRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches; addView does it when asked, so the view returned is the
        // layout root that bind expects. viewGroup may be null only when attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.activity_blood_sugar_record, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
