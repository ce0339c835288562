/*
 * Gives typed access to the views of the activity_long_range_record_doctor_detail layout: a
 * LinearLayout root with one person-info include and five sections bound through
 * IncludeFormMediaDetailBinding. The section ids are the same ones
 * ActivityLongRangeRecordDoctorBinding uses, but here each is wrapped in the detail binding type,
 * and there are no save or take controls. Both inflate overloads feed bind. bind either returns a
 * fully populated instance or throws with the name of the first id it could not find. Fields never
 * change after construction.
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

import com.fentedor.mediclientcbd.R;

/**
 * Unlike the record-entry binding, every media field here is an IncludeFormMediaDetailBinding, so
 * only that type's members are reachable through them.
 */
public final class ActivityLongRangeRecordDoctorDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludeFormPersonInfoBinding includeFormPerson;

    @NonNull
    public final IncludeFormMediaDetailBinding layoutChiefAdd;

    @NonNull
    public final IncludeFormMediaDetailBinding layoutDiseaseHistoryAdd;

    @NonNull
    public final IncludeFormMediaDetailBinding layoutDiseasePresentAdd;

    @NonNull
    public final IncludeFormMediaDetailBinding layoutOtherAdd;

    @NonNull
    public final IncludeFormMediaDetailBinding layoutPhysicalExaminationAdd;

    /**
     * Only bind calls this, after all six lookups succeed, so no field can hold null.
     */
    private ActivityLongRangeRecordDoctorDetailBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeFormPersonInfoBinding includeFormPerson,
            @NonNull IncludeFormMediaDetailBinding layoutChiefAdd,
            @NonNull IncludeFormMediaDetailBinding layoutDiseaseHistoryAdd,
            @NonNull IncludeFormMediaDetailBinding layoutDiseasePresentAdd,
            @NonNull IncludeFormMediaDetailBinding layoutOtherAdd,
            @NonNull IncludeFormMediaDetailBinding layoutPhysicalExaminationAdd) {
        this.rootView = rootView;
        this.includeFormPerson = includeFormPerson;
        this.layoutChiefAdd = layoutChiefAdd;
        this.layoutDiseaseHistoryAdd = layoutDiseaseHistoryAdd;
        this.layoutDiseasePresentAdd = layoutDiseasePresentAdd;
        this.layoutOtherAdd = layoutOtherAdd;
        this.layoutPhysicalExaminationAdd = layoutPhysicalExaminationAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind; every section below was located under it.
        return rootView;
    }

    @NonNull
    public static ActivityLongRangeRecordDoctorDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes yield no layout params and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLongRangeRecordDoctorDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater returns this layout's root, not the
        // parent. Passing parent still gives the root layout params suited to it.
        View root = inflater.inflate(R.layout.activity_long_range_record_doctor_detail, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so a missing id leaves the root already added to
            // parent when the exception escapes; a true flag requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLongRangeRecordDoctorDetailBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        // Ids are checked person section first, then chief, disease history, disease present,
        // other and physical examination. For example, if both layout_other_add and
        // layout_physical_examination_add are absent, the message names layout_other_add, because
        // the block is left at the first one.
        missingId: {
            id = R.id.include_form_person;
            View includeFormPerson = ViewBindings.findChildViewById(rootView, id);
            if (includeFormPerson == null) {
                break missingId;
            }
            IncludeFormPersonInfoBinding binding_includeFormPerson = IncludeFormPersonInfoBinding.bind(includeFormPerson);

            id = R.id.layout_chief_add;
            View layoutChiefAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutChiefAdd == null) {
                break missingId;
            }
            // Each found view is passed straight to the nested binding type; the field stores that
            // binding rather than the raw view.
            IncludeFormMediaDetailBinding binding_layoutChiefAdd = IncludeFormMediaDetailBinding.bind(layoutChiefAdd);

            id = R.id.layout_disease_history_add;
            View layoutDiseaseHistoryAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiseaseHistoryAdd == null) {
                break missingId;
            }
            IncludeFormMediaDetailBinding binding_layoutDiseaseHistoryAdd = IncludeFormMediaDetailBinding.bind(layoutDiseaseHistoryAdd);

            id = R.id.layout_disease_present_add;
            View layoutDiseasePresentAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiseasePresentAdd == null) {
                break missingId;
            }
            IncludeFormMediaDetailBinding binding_layoutDiseasePresentAdd = IncludeFormMediaDetailBinding.bind(layoutDiseasePresentAdd);

            id = R.id.layout_other_add;
            View layoutOtherAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherAdd == null) {
                break missingId;
            }
            IncludeFormMediaDetailBinding binding_layoutOtherAdd = IncludeFormMediaDetailBinding.bind(layoutOtherAdd);

            id = R.id.layout_physical_examination_add;
            View layoutPhysicalExaminationAdd = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhysicalExaminationAdd == null) {
                break missingId;
            }
            IncludeFormMediaDetailBinding binding_layoutPhysicalExaminationAdd = IncludeFormMediaDetailBinding.bind(layoutPhysicalExaminationAdd);

            // The cast requires the layout's top view to be a LinearLayout. Any other root type
            // passes every lookup and then fails here with ClassCastException.
            return new ActivityLongRangeRecordDoctorDetailBinding((LinearLayout) rootView,
                    binding_includeFormPerson, binding_layoutChiefAdd,
                    binding_layoutDiseaseHistoryAdd, binding_layoutDiseasePresentAdd,
                    binding_layoutOtherAdd, binding_layoutPhysicalExaminationAdd);
        }
        // Only a break reaches this line; the id is turned into its package:type/name form for a
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
