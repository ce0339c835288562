/*
 * Binds the views of the activity_initiate_referral_detail_new layout, which includes seven
 * sub-layouts, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up fifteen IDs in a fixed order. For each included sub-layout it takes the view
 * found under that ID and passes it to the matching binding class's bind, storing the nested
 * binding rather than the view. An instance is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing ID.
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

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.user.TwoListViewNew;

public final class ActivityInitiateReferralDetailNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts its argument to LinearLayout only after all lookups
   * pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnReferral;

  /**
   * The seven fields typed as bindings hold objects built from each included sub-layout's root.
   * Views inside those sub-layouts are reached through them rather than from this class.
   */
  @NonNull
  public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

  @NonNull
  public final IncludeVisitDetailBinding inVisitDetail;

  @NonNull
  public final IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail;

  @NonNull
  public final IncludeFormAuthorizationKeyViewNewBinding includeFormAuthorizationKeyView;

  @NonNull
  public final IncludeFormMediaDetailNewBinding includeFormMediaDetail;

  @NonNull
  public final IncludeFormPersonInfoNewBinding includeFormPerinfo;

  @NonNull
  public final IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail;

  @NonNull
  public final LinearLayout jzjlLayout;

  @NonNull
  public final XRecyclerView rvAudio;

  @NonNull
  public final XRecyclerView rvDetails;

  @NonNull
  public final XRecyclerView rvRecords;

  /**
   * An app widget found like any other view, unlike the included sub-layouts that get their own
   * binding classes.
   */
  @NonNull
  public final TwoListViewNew tlvMid;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final XRecyclerView xrvExtraEducation;

  /**
   * Private, so instances come only from bind, after every view and nested binding has been
   * obtained.
   */
  private ActivityInitiateReferralDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnReferral, @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView,
      @NonNull IncludeVisitDetailBinding inVisitDetail,
      @NonNull IncludeBloodPressureRecordDetailBinding includeBloodPressureRecordDetail,
      @NonNull IncludeFormAuthorizationKeyViewNewBinding includeFormAuthorizationKeyView,
      @NonNull IncludeFormMediaDetailNewBinding includeFormMediaDetail,
      @NonNull IncludeFormPersonInfoNewBinding includeFormPerinfo,
      @NonNull IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail,
      @NonNull LinearLayout jzjlLayout, @NonNull XRecyclerView rvAudio,
      @NonNull XRecyclerView rvDetails, @NonNull XRecyclerView rvRecords,
      @NonNull TwoListViewNew tlvMid, @NonNull TextView tvHealthTitle,
      @NonNull XRecyclerView xrvExtraEducation) {
    this.rootView = rootView;
    this.btnReferral = btnReferral;
    this.formBaseAddMedicineView = formBaseAddMedicineView;
    this.inVisitDetail = inVisitDetail;
    this.includeBloodPressureRecordDetail = includeBloodPressureRecordDetail;
    this.includeFormAuthorizationKeyView = includeFormAuthorizationKeyView;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.includeFormPerinfo = includeFormPerinfo;
    this.includeHealthAssessmentDetail = includeHealthAssessmentDetail;
    this.jzjlLayout = jzjlLayout;
    this.rvAudio = rvAudio;
    this.rvDetails = rvDetails;
    this.rvRecords = rvRecords;
    this.tlvMid = tlvMid;
    this.tvHealthTitle = tvHealthTitle;
    this.xrvExtraEducation = xrvExtraEducation;
  }

  /**
   * Returns the root as a LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater builds no layout parameters for the root from its
   * XML attributes.
   */
  @NonNull
  public static ActivityInitiateReferralDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind always gets the layout's
   * own root and not the parent. When attachToParent is true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityInitiateReferralDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initiate_referral_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a break out of the labelled block leaves id at the ID that
   * failed. Nested bindings are built as the chain goes, so if a later view is missing, the ones
   * already built are simply dropped along with the rest.
   */
  @NonNull
  public static ActivityInitiateReferralDetailNewBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_referral;
      StateButton btnReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnReferral == null) {
        break missingId;
      }

      // An included sub-layout is looked up as a plain View, since only its presence is checked
      // here; this method checks nothing inside it.
      id = R.id.form_base_add_medicine_view;
      View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
      if (formBaseAddMedicineView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once and skips the failure exit
      // below, so it is not reported under this layout's own ID.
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

      // From here on the IDs name plain views, each checked for presence and, through the cast,
      // for type.
      id = R.id.jzjl_layout;
      LinearLayout jzjlLayout = ViewBindings.findChildViewById(rootView, id);
      if (jzjlLayout == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      XRecyclerView rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_details;
      XRecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.rv_records;
      XRecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      // The same ID name tlv_mid is bound to TwoListView in ActivityIssueDetailBinding. Here the
      // view must be a TwoListViewNew, or the cast fails with ClassCastException.
      id = R.id.tlv_mid;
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

      // The nested bindings, not their root views, go into the constructor, in the same order as
      // the fields.
      return new ActivityInitiateReferralDetailNewBinding((LinearLayout) rootView, btnReferral,
          binding_formBaseAddMedicineView, binding_inVisitDetail,
          binding_includeBloodPressureRecordDetail, binding_includeFormAuthorizationKeyView,
          binding_includeFormMediaDetail, binding_includeFormPerinfo,
          binding_includeHealthAssessmentDetail, jzjlLayout, rvAudio, rvDetails, rvRecords, tlvMid,
          tvHealthTitle, xrvExtraEducation);
    }
    // The numeric ID is turned into its resource name for the message, such as
    // "com.fentedor.mediclientcbd:id/tlv_mid".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, because the block returns on success.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
