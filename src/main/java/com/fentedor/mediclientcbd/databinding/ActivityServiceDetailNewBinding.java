/*
 * Binds the activity_service_detail_new layout, a LinearLayout root with twelve required children,
 * to typed fields. It adds an EditRightView that is looked up first, uses the New binding types
 * for three of its includes, and reads tlv_mid as TwoListViewNew. The inflate overloads create the
 * root view and hand it to bind. bind finds children in declaration order, wraps included layouts
 * in their own bindings and constructs the object only after every lookup succeeds. The ids are
 * the same R.id constants the older layout uses, so the binding class used, not the id, decides
 * what Java type a view is read as.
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
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.user.TwoListViewNew;

public final class ActivityServiceDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds whatever view bind received, cast to LinearLayout once every
   * child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before any other child, so when it is absent the failure names
   * edt_appoint_doctor_select even if other ids are also missing.
   */
  @NonNull
  public final EditRightView edtAppointDoctorSelect;

  /**
   * Included layouts appear here as their generated bindings, built inside bind from the view
   * found under each include id.
   */
  @NonNull
  public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

  @NonNull
  public final IncludeVisitDetailBinding inVisitDetail;

  @NonNull
  public final IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail;

  /**
   * Declared with the New binding type although it keeps the id and field name of the older
   * binding; includeFormMediaDetail and includeFormPerinfo follow the same pattern.
   */
  @NonNull
  public final IncludeFormAuthorizationKeyViewNewBinding includeFormAuthorizationKeyView;

  @NonNull
  public final IncludeFormMediaDetailNewBinding includeFormMediaDetail;

  @NonNull
  public final IncludeFormPersonInfoNewBinding includeFormPerinfo;

  @NonNull
  public final IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail;

  /**
   * Direct view references; a mismatch between these declared types and the layout's classes
   * surfaces as a ClassCastException in bind, not as a null.
   */
  @NonNull
  public final ShapeTextView stvTake;

  @NonNull
  public final TwoListViewNew tlvMid;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final XRecyclerView xrvExtraEducation;

  /**
   * Only bind calls this, after null-checking all twelve children, so the fields need no checks of
   * their own.
   */
  private ActivityServiceDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditRightView edtAppointDoctorSelect,
      @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView,
      @NonNull IncludeVisitDetailBinding inVisitDetail,
      @NonNull IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail,
      @NonNull IncludeFormAuthorizationKeyViewNewBinding includeFormAuthorizationKeyView,
      @NonNull IncludeFormMediaDetailNewBinding includeFormMediaDetail,
      @NonNull IncludeFormPersonInfoNewBinding includeFormPerinfo,
      @NonNull IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail,
      @NonNull ShapeTextView stvTake, @NonNull TwoListViewNew tlvMid,
      @NonNull TextView tvHealthTitle, @NonNull XRecyclerView xrvExtraEducation) {
    this.rootView = rootView;
    this.edtAppointDoctorSelect = edtAppointDoctorSelect;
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
  public static ActivityServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the view detached and ignores the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root even when a parent is given, so
    // bind always receives the LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_service_detail_new, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceDetailNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // Twelve lookups share this block; the first null breaks out with id left on the failing
    // resource. For example, if stv_take is the first one missing, the later tlv_mid and
    // tv_health_title lookups never run.
    missingId: {
      id = R.id.edt_appoint_doctor_select;
      // The generic lookup is cast to EditRightView here, so a view of another class under this id
      // throws ClassCastException rather than reaching the missing-id path.
      EditRightView edtAppointDoctorSelect = ViewBindings.findChildViewById(rootView, id);
      if (edtAppointDoctorSelect == null) {
        break missingId;
      }

      id = R.id.form_base_add_medicine_view;
      View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
      if (formBaseAddMedicineView == null) {
        break missingId;
      }
      // Binding the include immediately means an exception from inside it propagates before the
      // remaining ids are checked.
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
      // The found view is bound with the New binding type, so the view under this id must suit
      // IncludeFormAuthorizationKeyViewNewBinding.bind rather than the older binding.
      IncludeFormAuthorizationKeyViewNewBinding binding_includeFormAuthorizationKeyView = IncludeFormAuthorizationKeyViewNewBinding.bind(includeFormAuthorizationKeyView);

      id = R.id.include_form_media_detail;
      View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaDetail == null) {
        break missingId;
      }
      IncludeFormMediaDetailNewBinding binding_includeFormMediaDetail = IncludeFormMediaDetailNewBinding.bind(includeFormMediaDetail);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoNewBinding binding_includeFormPerinfo = IncludeFormPersonInfoNewBinding.bind(includeFormPerinfo);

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
      // Read as TwoListViewNew; the shared id tlv_mid holds a TwoListView in the older binding, so
      // the class under this id in this layout must be TwoListViewNew.
      TwoListViewNew tlvMid = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all twelve lookups have passed; the LinearLayout cast is the last check,
      // so a root of another type fails here with ClassCastException.
      return new ActivityServiceDetailNewBinding((LinearLayout) rootView, edtAppointDoctorSelect,
          binding_formBaseAddMedicineView, binding_inVisitDetail, binding_includeBloodPressureRecordDetail,
          binding_includeFormAuthorizationKeyView, binding_includeFormMediaDetail,
          binding_includeFormPerinfo, binding_includeHealthAssessmentDetail, stvTake, tlvMid,
          tvHealthTitle, xrvExtraEducation);
    }
    // The name has the form "package:id/entry", e.g. "com.fentedor.mediclientcbd:id/tlv_mid". An
    // unknown id raises Resources.NotFoundException here instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
