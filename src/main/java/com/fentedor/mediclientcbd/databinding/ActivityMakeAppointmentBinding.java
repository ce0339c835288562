/*
 * Gives typed access to the views of the activity_make_appointment layout under a LinearLayout
 * root. Four fields are nested bindings: a media-add section, a person-info section and two
 * single-select items. The other five are views kept as found: a ShapeTextView, two TitleListViews
 * and two plain Views. inflate hands the new tree to bind. bind checks the nine ids in a fixed
 * order, then either builds the instance through the private constructor or throws, naming the
 * first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

/**
 * All fields are final and set only through the private constructor, so a binding never holds a
 * null or a view from another tree.
 */
public final class ActivityMakeAppointmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFormMediaAddBinding includeFormMediaAdd;

    @NonNull
    public final IncludeFormPersonInfoBinding includeFormPerinfo;

    @NonNull
    public final ItemFormSingleSelectLayoutBinding llHasExpectDoctor;

    @NonNull
    public final ItemFormSingleSelectLayoutBinding llNoExpectDoctor;

    @NonNull
    public final ShapeTextView stvSend;

    @NonNull
    public final TitleListView tlvCurrentSituation;

    @NonNull
    public final TitleListView tlvDoctorFrom;

    /**
     * vLineHas and vNarrow are typed as plain View, so only View members are reachable through
     * them and no subclass cast is involved.
     */
    @NonNull
    public final View vLineHas;

    @NonNull
    public final View vNarrow;

    /**
     * Constructor order follows bind's lookup order: two includes, two single-select items, then
     * the five direct views.
     */
    private ActivityMakeAppointmentBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
            @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
            @NonNull ItemFormSingleSelectLayoutBinding llHasExpectDoctor,
            @NonNull ItemFormSingleSelectLayoutBinding llNoExpectDoctor,
            @NonNull ShapeTextView stvSend, @NonNull TitleListView tlvCurrentSituation,
            @NonNull TitleListView tlvDoctorFrom, @NonNull View vLineHas,
            @NonNull View vNarrow) {
        this.rootView = rootView;
        this.includeFormMediaAdd = includeFormMediaAdd;
        this.includeFormPerinfo = includeFormPerinfo;
        this.llHasExpectDoctor = llHasExpectDoctor;
        this.llNoExpectDoctor = llNoExpectDoctor;
        this.stvSend = stvSend;
        this.tlvCurrentSituation = tlvCurrentSituation;
        this.tlvDoctorFrom = tlvDoctorFrom;
        this.vLineHas = vLineHas;
        this.vNarrow = vNarrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root keeps no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMakeAppointmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root rather than parent;
        // attaching is done below, which requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_make_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached, when requested, before bind runs, so a failed lookup
        // throws after the view is in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMakeAppointmentBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The media section is looked up first here, ahead of the person section. A tree
            // missing both reports include_form_media_add.
            id = R.id.include_form_media_add;
            View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
            if (includeFormMediaAdd == null) {
                break missingId;
            }
            IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

            // This layout's person section uses the id include_form_perinfo, not
            // include_form_person as the long-range record bindings do, so the lookup depends on
            // this layout's own id.
            id = R.id.include_form_perinfo;
            View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
            if (includeFormPerinfo == null) {
                break missingId;
            }
            IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

            id = R.id.ll_has_expect_doctor;
            View llHasExpectDoctor = ViewBindings.findChildViewById(rootView, id);
            if (llHasExpectDoctor == null) {
                break missingId;
            }
            // Both single-select items are wrapped in the same binding type; they are told apart
            // only by the id each was found under.
            ItemFormSingleSelectLayoutBinding binding_llHasExpectDoctor = ItemFormSingleSelectLayoutBinding.bind(llHasExpectDoctor);

            id = R.id.ll_no_expect_doctor;
            View llNoExpectDoctor = ViewBindings.findChildViewById(rootView, id);
            if (llNoExpectDoctor == null) {
                break missingId;
            }
            ItemFormSingleSelectLayoutBinding binding_llNoExpectDoctor = ItemFormSingleSelectLayoutBinding.bind(llNoExpectDoctor);

            id = R.id.stv_send;
            ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
            if (stvSend == null) {
                break missingId;
            }

            id = R.id.tlv_current_situation;
            // The generic lookup result is cast to TitleListView by this assignment, so a
            // different view class under tlv_current_situation throws ClassCastException here.
            TitleListView tlvCurrentSituation = ViewBindings.findChildViewById(rootView, id);
            if (tlvCurrentSituation == null) {
                break missingId;
            }

            id = R.id.tlv_doctor_from;
            TitleListView tlvDoctorFrom = ViewBindings.findChildViewById(rootView, id);
            if (tlvDoctorFrom == null) {
                break missingId;
            }

            id = R.id.v_line_has;
            // Any view class satisfies this lookup because the variable is a plain View; only
            // absence ends the block.
            View vLineHas = ViewBindings.findChildViewById(rootView, id);
            if (vLineHas == null) {
                break missingId;
            }

            id = R.id.v_narrow;
            View vNarrow = ViewBindings.findChildViewById(rootView, id);
            if (vNarrow == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though all nine ids were found.
            return new ActivityMakeAppointmentBinding((LinearLayout) rootView,
                    binding_includeFormMediaAdd, binding_includeFormPerinfo,
                    binding_llHasExpectDoctor, binding_llNoExpectDoctor, stvSend,
                    tlvCurrentSituation, tlvDoctorFrom, vLineHas, vNarrow);
        }
        // Reached only through a break; id still holds the value set just before the failed
        // lookup, resolved here to its package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
