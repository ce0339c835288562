/*
 * Gives typed access to the views of the activity_long_range_record_doctor layout: a LinearLayout
 * root with one person-info section, five media-add sections and two ShapeTextView controls. Both
 * inflate overloads end in bind. bind looks up each required id under the root and wraps each
 * included section in its own binding type. It then either builds an instance through the private
 * constructor or throws, naming the first id it could not find. Nothing is cached between calls,
 * so each inflate builds a new view tree and a new binding.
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

/**
 * Every public field is final and is set once by the private constructor, which is reached only
 * from bind. The five media fields share one binding type and differ only by the id each was bound
 * from.
 */
public final class ActivityLongRangeRecordDoctorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFormPersonInfoBinding includeFormPerson;

    @NonNull
    public final IncludeFormMediaAddBinding layoutChiefAdd;

    @NonNull
    public final IncludeFormMediaAddBinding layoutDiseaseHistoryAdd;

    @NonNull
    public final IncludeFormMediaAddBinding layoutDiseasePresentAdd;

    @NonNull
    public final IncludeFormMediaAddBinding layoutOtherAdd;

    @NonNull
    public final IncludeFormMediaAddBinding layoutPhysicalExaminationAdd;

    @NonNull
    public final ShapeTextView stvSave;

    @NonNull
    public final ShapeTextView stvTake;

    private ActivityLongRangeRecordDoctorBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFormPersonInfoBinding includeFormPerson,
            @NonNull IncludeFormMediaAddBinding layoutChiefAdd,
            @NonNull IncludeFormMediaAddBinding layoutDiseaseHistoryAdd,
            @NonNull IncludeFormMediaAddBinding layoutDiseasePresentAdd,
            @NonNull IncludeFormMediaAddBinding layoutOtherAdd,
            @NonNull IncludeFormMediaAddBinding layoutPhysicalExaminationAdd,
            @NonNull ShapeTextView stvSave, @NonNull ShapeTextView stvTake) {
        this.rootView = rootView;
        this.includeFormPerson = includeFormPerson;
        this.layoutChiefAdd = layoutChiefAdd;
        this.layoutDiseaseHistoryAdd = layoutDiseaseHistoryAdd;
        this.layoutDiseasePresentAdd = layoutDiseasePresentAdd;
        this.layoutOtherAdd = layoutOtherAdd;
        this.layoutPhysicalExaminationAdd = layoutPhysicalExaminationAdd;
        this.stvSave = stvSave;
        this.stvTake = stvTake;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLongRangeRecordDoctorBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params, and
        // the view is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLongRangeRecordDoctorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. The parent is still passed so that layout
        // params are built for it. With true, the inflater would return the parent rather than the
        // inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_long_range_record_doctor, parent, false);
        // The view is added by hand after inflation, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if an id is missing the root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityLongRangeRecordDoctorBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first absence. For example, if only stv_take
        // is missing, the six sections and stvSave are all found first; id then holds
        // R.id.stv_take and the message names that entry.
        missingId: {
            id = R.id.include_form_person;
            View includeFormPerson = ViewBindings.findChildViewById(rootView, id);
            if (includeFormPerson == null) {
                break missingId;
            }
            // The field keeps the binding built from the found view, not the view itself, so
            // callers reach the section's inner views through it.
            IncludeFormPersonInfoBinding binding_includeFormPerson = IncludeFormPersonInfoBinding.bind(includeFormPerson);

            id = R.id.layout_chief_add;
            View layoutChiefAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutChiefAdd == null) {
                break missingId;
            }
            IncludeFormMediaAddBinding binding_layoutChiefAdd = IncludeFormMediaAddBinding.bind(layoutChiefAdd);

            id = R.id.layout_disease_history_add;
            View layoutDiseaseHistoryAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiseaseHistoryAdd == null) {
                break missingId;
            }
            IncludeFormMediaAddBinding binding_layoutDiseaseHistoryAdd = IncludeFormMediaAddBinding.bind(layoutDiseaseHistoryAdd);

            id = R.id.layout_disease_present_add;
            View layoutDiseasePresentAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiseasePresentAdd == null) {
                break missingId;
            }
            IncludeFormMediaAddBinding binding_layoutDiseasePresentAdd = IncludeFormMediaAddBinding.bind(layoutDiseasePresentAdd);

            id = R.id.layout_other_add;
            View layoutOtherAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherAdd == null) {
                break missingId;
            }
            IncludeFormMediaAddBinding binding_layoutOtherAdd = IncludeFormMediaAddBinding.bind(layoutOtherAdd);

            id = R.id.layout_physical_examination_add;
            View layoutPhysicalExaminationAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhysicalExaminationAdd == null) {
                break missingId;
            }
            IncludeFormMediaAddBinding binding_layoutPhysicalExaminationAdd = IncludeFormMediaAddBinding.bind(layoutPhysicalExaminationAdd);

            id = R.id.stv_save;
            // The two ShapeTextView controls are stored as found. The generic lookup result is
            // cast by this assignment, so a view of another class under this id fails with
            // ClassCastException rather than being skipped.
            ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
            if (stvSave == null) {
                break missingId;
            }

            id = R.id.stv_take;
            ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
            if (stvTake == null) {
                break missingId;
            }

            // The root cast assumes the layout's top view is a LinearLayout; bind on another view
            // type gets here only after every id is found, then throws ClassCastException.
            return new ActivityLongRangeRecordDoctorBinding((LinearLayout) rootView,
                    binding_includeFormPerson, binding_layoutChiefAdd,
                    binding_layoutDiseaseHistoryAdd, binding_layoutDiseasePresentAdd,
                    binding_layoutOtherAdd, binding_layoutPhysicalExaminationAdd, stvSave, stvTake);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, which is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
