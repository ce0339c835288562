/*
 * Wraps an inflated activity_service_detail layout, whose root is a LinearLayout, in typed
 * references to eleven required child views. Seven of them are wrapped in the bindings of included
 * layouts. Both inflate overloads produce the root view and pass it to bind; a caller with an
 * already inflated view calls bind directly. bind resolves every child by id in a fixed order and
 * calls the constructor only after all lookups succeed, so an instance always holds eleven
 * non-null children, and its final fields never change after that.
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
import com.fentedor.mediclientcbd.ui.form.user.TwoListView;

public final class ActivityServiceDetailBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout because bind casts the view it receives; it is reached
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bindings of included layouts rather than raw views: bind wraps each found child with that
   * binding's own bind, and the nested views are read through its fields.
   */
  @NonNull
  public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

  @NonNull
  public final IncludeVisitDetailBinding inVisitDetail;

  @NonNull
  public final IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail;

  @NonNull
  public final IncludeFormAuthorizationKeyViewBinding includeFormAuthorizationKeyView;

  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetail;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail;

  /**
   * Plain views found directly by id; their declared types must match the classes used in the
   * layout, since bind assigns each lookup result to these types.
   */
  @NonNull
  public final ShapeTextView stvTake;

  @NonNull
  public final TwoListView tlvMid;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final XRecyclerView xrvExtraEducation;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityServiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView,
      @NonNull IncludeVisitDetailBinding inVisitDetail,
      @NonNull IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail,
      @NonNull IncludeFormAuthorizationKeyViewBinding includeFormAuthorizationKeyView,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
      @NonNull IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail,
      @NonNull ShapeTextView stvTake, @NonNull TwoListView tlvMid, @NonNull TextView tvHealthTitle,
      @NonNull XRecyclerView xrvExtraEducation) {
    this.rootView = rootView;
    this.formBaseAddMedicineView = formBaseAddMedicineView;
    this.inVisitDetail = inVisitDetail;
    this.includeBloodPressureRecordDetail = includeBloodPressureRecordDetail;
    this.includeFormAuthorizationKeyView = includeFormAuthorizationKeyView;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.includeFormPerinfo = includeFormPerinfo;
    this.includeHealthAssessmentDetail = includeHealthAssessmentDetail;
    this.stvTake = stvTake;
    this.tlvMid = tlvMid;
    this.tvHealthTitle = tvHealthTitle;
    this.xrvExtraEducation = xrvExtraEducation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no parent LayoutParams, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is what
    // bind needs; parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, while id still holds the
    // id that failed. For example, if form_base_add_medicine_view is found but in_visit_detail is
    // not, id ends as R.id.in_visit_detail and the message names it.
    missingId: {
      id = R.id.form_base_add_medicine_view;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when rootView is not a ViewGroup, so every lookup then fails on the first id.
      View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
      if (formBaseAddMedicineView == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so an exception thrown inside that binding
      // stops bind before the later lookups run.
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

      id = R.id.include_form_authorization_key_view;
      View includeFormAuthorizationKeyView = ViewBindings.findChildViewById(rootView, id);
      if (includeFormAuthorizationKeyView == null) {
        break missingId;
      }
      IncludeFormAuthorizationKeyViewBinding binding_includeFormAuthorizationKeyView = IncludeFormAuthorizationKeyViewBinding.bind(includeFormAuthorizationKeyView);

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
      // The lookup is generic, so the result is cast to ShapeTextView at this assignment; a view
      // of another class under this id throws ClassCastException instead of taking the missing-id
      // path.
      ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
      if (stvTake == null) {
        break missingId;
      }

      id = R.id.tlv_mid;
      TwoListView tlvMid = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups succeed. The cast to LinearLayout comes last, so a
      // root of another class passes every lookup and only then throws ClassCastException.
      return new ActivityServiceDetailBinding((LinearLayout) rootView, binding_formBaseAddMedicineView,
          binding_inVisitDetail, binding_includeBloodPressureRecordDetail,
          binding_includeFormAuthorizationKeyView, binding_includeFormMediaDetail,
          binding_includeFormPerinfo, binding_includeHealthAssessmentDetail, stvTake, tlvMid,
          tvHealthTitle, xrvExtraEducation);
    }
    // This gives the full resource name, e.g. "com.fentedor.mediclientcbd:id/stv_take". An id
    // these resources don't know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
