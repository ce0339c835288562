/*
 * Binds the visit_from_record_detail layout under a LinearLayout root. Six included sections are
 * each wrapped in their own binding class. The other fields are a ShapeTextView, a
 * VisitTwoListView, a TextView and an XRecyclerView. inflate builds the tree and passes its root
 * to bind. bind walks the ten ids in a fixed order and binds each include as soon as it is found.
 * Only after all ten succeed does it call the private constructor. The first missing id stops the
 * walk with a NullPointerException naming it, so a returned object never has a null field.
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

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.user.VisitTwoListView;

public final class VisitFromRecordDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next five hold binding objects for included layouts, not views. Each one is
   * created inside bind from the view found under its include id.
   */
  @NonNull
  public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

  @NonNull
  public final IncludeVisitDetailBinding inVisitDetail;

  @NonNull
  public final IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail;

  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetail;

  /**
   * The field is named after the id include_form_perinfo, but its type is
   * IncludeFormPersonInfoBinding. To find it in the layout, search for the id and not for the type
   * name.
   */
  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail;

  @NonNull
  public final ShapeTextView stvTake;

  @NonNull
  public final VisitTwoListView tlvMid;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final XRecyclerView xrvExtraEducation;

  private VisitFromRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView,
      @NonNull IncludeVisitDetailBinding inVisitDetail,
      @NonNull IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
      @NonNull IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail,
      @NonNull ShapeTextView stvTake, @NonNull VisitTwoListView tlvMid,
      @NonNull TextView tvHealthTitle, @NonNull XRecyclerView xrvExtraEducation) {
    this.rootView = rootView;
    this.formBaseAddMedicineView = formBaseAddMedicineView;
    this.inVisitDetail = inVisitDetail;
    this.includeBloodPressureRecordDetail = includeBloodPressureRecordDetail;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.includeFormPerinfo = includeFormPerinfo;
    this.includeHealthAssessmentDetail = includeHealthAssessmentDetail;
    this.stvTake = stvTake;
    this.tlvMid = tlvMid;
    this.tvHealthTitle = tvHealthTitle;
    this.xrvExtraEducation = xrvExtraEducation;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitFromRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitFromRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added to parent only by the step below, and only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.visit_from_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitFromRecordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.form_base_add_medicine_view;
      // Each include is found as a plain View and passed to its binding's bind right away, before
      // the next id is checked. So nested binds for earlier includes run even when a later outer
      // id turns out to be missing.
      View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
      if (formBaseAddMedicineView == null) {
        break missingId;
      }
      FormBaseAddMedicineViewBinding binding_formBaseAddMedicineView = FormBaseAddMedicineViewBinding.bind(formBaseAddMedicineView);

      id = R.id.in_visit_detail;
      View inVisitDetail = ViewBindings.findChildViewById(rootView, id);
      if (inVisitDetail == null) {
        break missingId;
      }
      IncludeVisitDetailBinding binding_inVisitDetail = IncludeVisitDetailBinding.bind(inVisitDetail);

      id = R.id.include_blood_pressure_record_detail;
      View includeBloodPressureRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeBloodPressureRecordDetail == null) {
        break missingId;
      }
      IncludeBloodPressureRecordDetailBinding binding_includeBloodPressureRecordDetail = IncludeBloodPressureRecordDetailBinding.bind(includeBloodPressureRecordDetail);

      id = R.id.include_form_media_detail;
      View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaDetail == null) {
        break missingId;
      }
      IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.include_health_assessment_detail;
      View includeHealthAssessmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeHealthAssessmentDetail == null) {
        break missingId;
      }
      IncludeHealthAssessmentDetailBinding binding_includeHealthAssessmentDetail = IncludeHealthAssessmentDetailBinding.bind(includeHealthAssessmentDetail);

      id = R.id.stv_take;
      ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
      if (stvTake == null) {
        break missingId;
      }

      id = R.id.tlv_mid;
      // tlvMid is typed as the app's own VisitTwoListView. The view found under tlv_mid must be of
      // that type for the assignment to work.
      VisitTwoListView tlvMid = ViewBindings.findChildViewById(rootView, id);
      if (tlvMid == null) {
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

      // The arguments are positional and must follow the constructor's parameter order. The six
      // nested bindings come first, in the same order as their lookups above.
      return new VisitFromRecordDetailBinding((LinearLayout) rootView,
          binding_formBaseAddMedicineView, binding_inVisitDetail,
          binding_includeBloodPressureRecordDetail, binding_includeFormMediaDetail,
          binding_includeFormPerinfo, binding_includeHealthAssessmentDetail, stvTake, tlvMid,
          tvHealthTitle, xrvExtraEducation);
    }
    // id keeps the value of the last lookup that failed, so the message names exactly one missing
    // view, for example package:id/stv_take when only stv_take is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
