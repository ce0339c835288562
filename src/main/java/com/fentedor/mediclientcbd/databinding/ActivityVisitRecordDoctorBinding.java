/*
 * Binds the views of the doctor's visit record screen, a LinearLayout root, to typed fields so
 * callers reach each section without their own lookups. The static inflate methods build the view
 * tree from the activity_visit_record_doctor layout and pass it to bind. bind looks up fifteen
 * child views by id in a fixed order and wraps each included section in its own binding class. It
 * either returns a fully populated instance or throws if any one of them is absent. Instances are
 * immutable once built, and every field is final and non-null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

/**
 * Holds one reference per required view of the layout, so a lookup happens once at bind time
 * rather than on each access.
 */
public final class ActivityVisitRecordDoctorBinding {
    /**
     * Kept private and exposed through getRoot so the layout's top-level container is always the
     * view passed to bind.
     */
    private final LinearLayout rootView;

    /**
     * Each binding-typed field wraps an included sub-layout, giving access to that section's own
     * children through a further binding object.
     */
    public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

    public final FormBaseTotalPriceLayoutBinding formBaseTotalPriceLayout;

    public final IncludeFormMediaDetailBinding includeFormMediaDetailPerson;

    public final IncludeFormPersonInfo1Binding includeFormPerson;

    public final IncludeFormMediaAddBinding layoutChiefAdd;

    /**
     * The seven IncludeFormMediaAddBinding fields share one type because they reuse the same
     * included layout, but each is bound to a different include id and so to a separate view
     * instance.
     */
    public final IncludeFormMediaAddBinding layoutDiagnosisAdviceAdd;

    public final IncludeFormMediaAddBinding layoutDiseaseHistoryAdd;

    public final IncludeFormMediaAddBinding layoutDiseasePresentAdd;

    public final FormBaseAddHealthInfoViewBinding layoutHealthInfo;

    public final IncludeFormMediaAddBinding layoutInspectionExaminationAdd;

    public final IncludeFormMediaAddBinding layoutOtherAdd;

    public final IncludeFormMediaAddBinding layoutPhysicalExaminationAdd;

    /**
     * The two ShapeTextView fields are plain views found directly under the root, not wrapped in a
     * binding.
     */
    public final ShapeTextView stvSave;

    public final ShapeTextView stvTake;

    // 就诊事件
    public final TitleListView visitEventView;

    /**
     * Private so that bind, which checks every view first, is the only way an instance is made.
     */
    private ActivityVisitRecordDoctorBinding(LinearLayout rootView,
            FormBaseAddMedicineViewBinding formBaseAddMedicineView,
            FormBaseTotalPriceLayoutBinding formBaseTotalPriceLayout,
            IncludeFormMediaDetailBinding includeFormMediaDetailPerson,
            IncludeFormPersonInfo1Binding includeFormPerson,
            IncludeFormMediaAddBinding layoutChiefAdd,
            IncludeFormMediaAddBinding layoutDiagnosisAdviceAdd,
            IncludeFormMediaAddBinding layoutDiseaseHistoryAdd,
            IncludeFormMediaAddBinding layoutDiseasePresentAdd,
            FormBaseAddHealthInfoViewBinding layoutHealthInfo,
            IncludeFormMediaAddBinding layoutInspectionExaminationAdd,
            IncludeFormMediaAddBinding layoutOtherAdd,
            IncludeFormMediaAddBinding layoutPhysicalExaminationAdd,
            ShapeTextView stvSave,
            ShapeTextView stvTake,
            TitleListView visitEventView) {
        this.rootView = rootView;
        this.formBaseAddMedicineView = formBaseAddMedicineView;
        this.formBaseTotalPriceLayout = formBaseTotalPriceLayout;
        this.includeFormMediaDetailPerson = includeFormMediaDetailPerson;
        this.includeFormPerson = includeFormPerson;
        this.layoutChiefAdd = layoutChiefAdd;
        this.layoutDiagnosisAdviceAdd = layoutDiagnosisAdviceAdd;
        this.layoutDiseaseHistoryAdd = layoutDiseaseHistoryAdd;
        this.layoutDiseasePresentAdd = layoutDiseasePresentAdd;
        this.layoutHealthInfo = layoutHealthInfo;
        this.layoutInspectionExaminationAdd = layoutInspectionExaminationAdd;
        this.layoutOtherAdd = layoutOtherAdd;
        this.layoutPhysicalExaminationAdd = layoutPhysicalExaminationAdd;
        this.stvSave = stvSave;
        this.stvTake = stvTake;
        this.visitEventView = visitEventView;
    }

    /**
     * Looks up each required id with ViewBindings.findChildViewById, nesting one check per id so
     * control only reaches the constructor when all fifteen are found. On the first null it leaves
     * the labeled block with id still holding the id that failed.
     */
    public static ActivityVisitRecordDoctorBinding bind(View rootView) {

        // Overwritten before each lookup, so after a failed lookup it names exactly the view that
        // was missing. For example, if layout_chief_add is absent, the first four lookups succeed,
        // id equals R.id.layout_chief_add when the block exits, and later ids are never tried.
        int id;
        // Falling off the end of this block, rather than returning from inside it, is the only
        // path to the exception below.
        missingId:
        {
            id = R.id.form_base_add_medicine_view;
            View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
            if (formBaseAddMedicineView != null) {
                // The child binding's own bind runs immediately on the found view, so a missing
                // view inside an included section surfaces here, before the remaining outer ids
                // are checked.
                FormBaseAddMedicineViewBinding binding_formBaseAddMedicineView = FormBaseAddMedicineViewBinding.bind(formBaseAddMedicineView);
                id = R.id.form_base_total_price_layout;
                View formBaseTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
                if (formBaseTotalPriceLayout != null) {
                    FormBaseTotalPriceLayoutBinding binding_formBaseTotalPriceLayout = FormBaseTotalPriceLayoutBinding.bind(formBaseTotalPriceLayout);
                    id = R.id.include_form_media_detail_person;
                    View includeFormMediaDetailPerson = ViewBindings.findChildViewById(rootView, id);
                    if (includeFormMediaDetailPerson != null) {
                        IncludeFormMediaDetailBinding binding_includeFormMediaDetailPerson = IncludeFormMediaDetailBinding.bind(includeFormMediaDetailPerson);
                        id = R.id.include_form_person;
                        View includeFormPerson = ViewBindings.findChildViewById(rootView, id);
                        if (includeFormPerson != null) {
                            IncludeFormPersonInfo1Binding binding_includeFormPerson = IncludeFormPersonInfo1Binding.bind(includeFormPerson);
                            id = R.id.layout_chief_add;
                            View layoutChiefAdd = ViewBindings.findChildViewById(rootView, id);
                            if (layoutChiefAdd != null) {
                                IncludeFormMediaAddBinding binding_layoutChiefAdd = IncludeFormMediaAddBinding.bind(layoutChiefAdd);
                                id = R.id.layout_diagnosis_advice_add;
                                View layoutDiagnosisAdviceAdd = ViewBindings.findChildViewById(rootView, id);
                                if (layoutDiagnosisAdviceAdd != null) {
                                    IncludeFormMediaAddBinding binding_layoutDiagnosisAdviceAdd = IncludeFormMediaAddBinding.bind(layoutDiagnosisAdviceAdd);
                                    id = R.id.layout_disease_history_add;
                                    View layoutDiseaseHistoryAdd = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutDiseaseHistoryAdd != null) {
                                        IncludeFormMediaAddBinding binding_layoutDiseaseHistoryAdd = IncludeFormMediaAddBinding.bind(layoutDiseaseHistoryAdd);
                                        id = R.id.layout_disease_present_add;
                                        View layoutDiseasePresentAdd = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutDiseasePresentAdd != null) {
                                            IncludeFormMediaAddBinding binding_layoutDiseasePresentAdd = IncludeFormMediaAddBinding.bind(layoutDiseasePresentAdd);
                                            id = R.id.layout_health_info;
                                            View layoutHealthInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (layoutHealthInfo != null) {
                                                FormBaseAddHealthInfoViewBinding binding_layoutHealthInfo = FormBaseAddHealthInfoViewBinding.bind(layoutHealthInfo);
                                                id = R.id.layout_inspection_examination_add;
                                                View layoutInspectionExaminationAdd = ViewBindings.findChildViewById(rootView, id);
                                                if (layoutInspectionExaminationAdd != null) {
                                                    IncludeFormMediaAddBinding binding_layoutInspectionExaminationAdd = IncludeFormMediaAddBinding.bind(layoutInspectionExaminationAdd);
                                                    id = R.id.layout_other_add;
                                                    View layoutOtherAdd = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutOtherAdd != null) {
                                                        IncludeFormMediaAddBinding binding_layoutOtherAdd = IncludeFormMediaAddBinding.bind(layoutOtherAdd);
                                                        id = R.id.layout_physical_examination_add;
                                                        View layoutPhysicalExaminationAdd = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutPhysicalExaminationAdd != null) {
                                                            IncludeFormMediaAddBinding binding_layoutPhysicalExaminationAdd = IncludeFormMediaAddBinding.bind(layoutPhysicalExaminationAdd);
                                                            id = R.id.stv_save;
                                                            // findChildViewById is generic, so the result is
                                                            // assigned straight to ShapeTextView. A view with
                                                            // this id but another class would fail with a
                                                            // ClassCastException here rather than with the
                                                            // missing-view message.
                                                            ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
                                                            if (stvSave != null) {
                                                                id = R.id.stv_take;
                                                                ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
                                                                if (stvTake != null) {
                                                                    id = R.id.visit_event_view;
                                                                    TitleListView visitEventView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (visitEventView != null) {
                                                                        // The cast requires the root passed to bind to be a
                                                                        // LinearLayout; any other root type throws a
                                                                        // ClassCastException even when every child is
                                                                        // present.
                                                                        return new ActivityVisitRecordDoctorBinding((LinearLayout) rootView,
                                                                                binding_formBaseAddMedicineView, binding_formBaseTotalPriceLayout, binding_includeFormMediaDetailPerson, binding_includeFormPerson, binding_layoutChiefAdd, binding_layoutDiagnosisAdviceAdd, binding_layoutDiseaseHistoryAdd, binding_layoutDiseasePresentAdd, binding_layoutHealthInfo, binding_layoutInspectionExaminationAdd, binding_layoutOtherAdd, binding_layoutPhysicalExaminationAdd, stvSave, stvTake, visitEventView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, of the form package:id/stv_take, so
        // the error states which view is absent instead of a bare integer. Reached only when a
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are not
     * resolved against any container. This suits a root that will be handed to setContentView.
     */
    public static ActivityVisitRecordDoctorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same LinearLayout that bind received, typed so callers need no cast.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static ActivityVisitRecordDoctorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout parameters are generated from it, but always with
        // false so attaching is done separately by the check below.
        View root = inflater.inflate(R.layout.activity_visit_record_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root may already
        // have been added to parent.
        return bind(root);
    }
}
