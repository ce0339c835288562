/*
 * Gives typed access to the views of the academic_tasks_from_record_detail layout, whose root must
 * be a LinearLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view to bind, and both routes end in bind. bind looks up each required child by
 * id, wraps the six included sub-layouts in their own binding classes, and hands everything to the
 * private constructor. Lookups run in a fixed order and stop at the first id that is absent, which
 * is then named in a NullPointerException. Once built, the object only hands out the references it
 * holds and does no further lookups.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was built from.
 */
public final class AcademicTasksFromRecordDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Nested binding for an included sub-layout; the views inside it are reached through this
     * object's own fields, not through fields of this class.
     */
    @NonNull
    public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;
    @NonNull
    public final IncludeVisitDetailBinding inVisitDetail;
    @NonNull
    public final IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail;
    @NonNull
    public final IncludeFormMediaDetailBinding includeFormMediaDetail;
    @NonNull
    public final IncludeFormPersonInfoBinding includeFormPerinfo;
    @NonNull
    public final IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail;
    /**
     * This ShapeTextView is the com.zallalio.common.res.widget class, so the view with id stv_take
     * must be an instance of that class.
     */
    @NonNull
    public final ShapeTextView stvTake;
    @NonNull
    public final TitleListView tlvFromReason;
    @NonNull
    public final TextView tvHealthTitle;
    @NonNull
    public final XRecyclerView xrvExtraEducation;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found under rootView.
     */
    private AcademicTasksFromRecordDetailBinding(
             @NonNull LinearLayout rootView, 
             @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView, 
             @NonNull IncludeVisitDetailBinding inVisitDetail, 
             @NonNull IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail, 
             @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail, 
             @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, 
             @NonNull IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail, 
             @NonNull ShapeTextView stvTake, 
             @NonNull TitleListView tlvFromReason, 
             @NonNull TextView tvHealthTitle, 
             @NonNull XRecyclerView xrvExtraEducation) {
        this.rootView = rootView;
        this.formBaseAddMedicineView = formBaseAddMedicineView;
        this.inVisitDetail = inVisitDetail;
        this.includeBloodPressureRecordDetail = includeBloodPressureRecordDetail;
        this.includeFormMediaDetail = includeFormMediaDetail;
        this.includeFormPerinfo = includeFormPerinfo;
        this.includeHealthAssessmentDetail = includeHealthAssessmentDetail;
        this.stvTake = stvTake;
        this.tlvFromReason = tlvFromReason;
        this.tvHealthTitle = tvHealthTitle;
        this.xrvExtraEducation = xrvExtraEducation;
    }

    /**
     * Returns the LinearLayout that bind was given, as the ViewBinding contract requires.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to any view.
     */
    @NonNull
    public static AcademicTasksFromRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcademicTasksFromRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the layout root itself, which bind needs; attaching is left to the
        // explicit addView below.
        View root = inflater.inflate(R.layout.academic_tasks_from_record_detail, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcademicTasksFromRecordDetailBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when control leaves the labeled
        // block early it identifies the view that was not found.
        int id;
        // Any break, or falling out of a nested if whose lookup returned null, skips the return
        // and reaches the throw after the block.
        missingId: {
            id = R.id.form_base_add_medicine_view;
            View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
            if (formBaseAddMedicineView != null) {
                // The included view is bound at once; if one of its own required children is
                // missing, the nested bind throws with that child's id before any later id here is
                // checked.
                FormBaseAddMedicineViewBinding _formBaseAddMedicineView = FormBaseAddMedicineViewBinding.bind(formBaseAddMedicineView);
                id = R.id.in_visit_detail;
                View inVisitDetail = ViewBindings.findChildViewById(rootView, id);
                if (inVisitDetail != null) {
                    IncludeVisitDetailBinding _inVisitDetail = IncludeVisitDetailBinding.bind(inVisitDetail);
                    id = R.id.include_blood_pressure_record_detail;
                    View includeBloodPressureRecordDetail = ViewBindings.findChildViewById(rootView, id);
                    if (includeBloodPressureRecordDetail != null) {
                        IncludeBloodPressureRecordDetailBinding _includeBloodPressureRecordDetail = IncludeBloodPressureRecordDetailBinding.bind(includeBloodPressureRecordDetail);
                        id = R.id.include_form_media_detail;
                        View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
                        if (includeFormMediaDetail != null) {
                            IncludeFormMediaDetailBinding _includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);
                            id = R.id.include_form_perinfo;
                            View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
                            if (includeFormPerinfo != null) {
                                IncludeFormPersonInfoBinding _includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);
                                id = R.id.include_health_assessment_detail;
                                View includeHealthAssessmentDetail = ViewBindings.findChildViewById(rootView, id);
                                if (includeHealthAssessmentDetail != null) {
                                    IncludeHealthAssessmentDetailBinding _includeHealthAssessmentDetail = IncludeHealthAssessmentDetailBinding.bind(includeHealthAssessmentDetail);
                                    // The last four lookups break out instead of nesting. Their
                                    // order is stv_take, tlv_from_reason, tv_health_title,
                                    // xrv_extra_education, so if both stv_take and tv_health_title
                                    // are absent, only stv_take is reported.
                                    id = R.id.stv_take;
                                    ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
                                    if (stvTake == null) {
                                        break missingId;
                                    }
                                    id = R.id.tlv_from_reason;
                                    TitleListView tlvFromReason = ViewBindings.findChildViewById(rootView, id);
                                    if (tlvFromReason == null) {
                                        break missingId;
                                    }
                                    id = R.id.tv_health_title;
                                    TextView tvHealthTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvHealthTitle == null) {
                                        break missingId;
                                    }
                                    id = R.id.xrv_extra_education;
                                    XRecyclerView xrvExtraEducation = ViewBindings.findChildViewById(rootView, id);
                                    if (xrvExtraEducation == null) {
                                        break missingId;
                                    }
                                    // The cast requires the layout root to be a LinearLayout; any
                                    // other root type fails here with ClassCastException, after
                                    // all children were found.
                                    return new AcademicTasksFromRecordDetailBinding((LinearLayout) rootView,
                                            _formBaseAddMedicineView, _inVisitDetail, _includeBloodPressureRecordDetail,
                                            _includeFormMediaDetail, _includeFormPerinfo,
                                            _includeHealthAssessmentDetail, stvTake, tlvFromReason, tvHealthTitle,
                                            xrvExtraEducation);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/entry form, for example a name ending in id/stv_take, so the message names
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
