/*
 * Binds the views of include_health_assessment_detail to typed fields, most of which are nested
 * bindings. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each id in a fixed order and wraps each of the six media views in its own
 * IncludeFormMediaAddBinding or IncludeFormMediaDetailBinding through that class's bind. It finds
 * the two TitleListView children directly. Only when every lookup succeeds does it call the
 * private constructor; otherwise it throws, naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class IncludeHealthAssessmentDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six media fields come in add and detail pairs for chief complaint, health assessment and
   * health guide; each holds a nested binding over the subtree found at its id, not the View
   * itself.
   */
  @NonNull
  public final IncludeFormMediaAddBinding chiefComplaintMediaAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding chiefComplaintMediaDetail;

  @NonNull
  public final IncludeFormMediaAddBinding healthAssessmentMediaAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding healthAssessmentMediaDetail;

  @NonNull
  public final IncludeFormMediaAddBinding healthGuideMediaAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding healthGuideMediaDetail;

  /**
   * Unlike the media fields, the two TitleListView fields are the found views themselves, with no
   * nested binding around them.
   */
  @NonNull
  public final TitleListView tlvDiseaseInfo;

  @NonNull
  public final TitleListView tlvHealthInfo;

  private IncludeHealthAssessmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFormMediaAddBinding chiefComplaintMediaAdd,
      @NonNull IncludeFormMediaDetailBinding chiefComplaintMediaDetail,
      @NonNull IncludeFormMediaAddBinding healthAssessmentMediaAdd,
      @NonNull IncludeFormMediaDetailBinding healthAssessmentMediaDetail,
      @NonNull IncludeFormMediaAddBinding healthGuideMediaAdd,
      @NonNull IncludeFormMediaDetailBinding healthGuideMediaDetail,
      @NonNull TitleListView tlvDiseaseInfo, @NonNull TitleListView tlvHealthInfo) {
    this.rootView = rootView;
    this.chiefComplaintMediaAdd = chiefComplaintMediaAdd;
    this.chiefComplaintMediaDetail = chiefComplaintMediaDetail;
    this.healthAssessmentMediaAdd = healthAssessmentMediaAdd;
    this.healthAssessmentMediaDetail = healthAssessmentMediaDetail;
    this.healthGuideMediaAdd = healthGuideMediaAdd;
    this.healthGuideMediaDetail = healthGuideMediaDetail;
    this.tlvDiseaseInfo = tlvDiseaseInfo;
    this.tlvHealthInfo = tlvHealthInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHealthAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-built layout params and stays unattached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHealthAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params, and the inflater never attaches; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_health_assessment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHealthAssessmentDetailBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    // id is assigned before each lookup, so when one returns null the name reported below is the
    // failed step's, and the first missing id in this order wins. For instance, if both
    // chief_complaint ids are found but health_assessment_media_add is not, the two chief
    // complaint nested bindings have already been built when the block is left.
    missingId: {
      id = R.id.chief_complaint_media_add;
      View chiefComplaintMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (chiefComplaintMediaAdd == null) {
        break missingId;
      }
      // Each nested bind runs immediately after its lookup, before later ids are checked.
      IncludeFormMediaAddBinding binding_chiefComplaintMediaAdd = IncludeFormMediaAddBinding.bind(chiefComplaintMediaAdd);

      id = R.id.chief_complaint_media_detail;
      View chiefComplaintMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (chiefComplaintMediaDetail == null) {
        break missingId;
      }
      IncludeFormMediaDetailBinding binding_chiefComplaintMediaDetail = IncludeFormMediaDetailBinding.bind(chiefComplaintMediaDetail);

      id = R.id.health_assessment_media_add;
      View healthAssessmentMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentMediaAdd == null) {
        break missingId;
      }
      IncludeFormMediaAddBinding binding_healthAssessmentMediaAdd = IncludeFormMediaAddBinding.bind(healthAssessmentMediaAdd);

      id = R.id.health_assessment_media_detail;
      View healthAssessmentMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (healthAssessmentMediaDetail == null) {
        break missingId;
      }
      IncludeFormMediaDetailBinding binding_healthAssessmentMediaDetail = IncludeFormMediaDetailBinding.bind(healthAssessmentMediaDetail);

      id = R.id.health_guide_media_add;
      View healthGuideMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (healthGuideMediaAdd == null) {
        break missingId;
      }
      IncludeFormMediaAddBinding binding_healthGuideMediaAdd = IncludeFormMediaAddBinding.bind(healthGuideMediaAdd);

      id = R.id.health_guide_media_detail;
      View healthGuideMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (healthGuideMediaDetail == null) {
        break missingId;
      }
      IncludeFormMediaDetailBinding binding_healthGuideMediaDetail = IncludeFormMediaDetailBinding.bind(healthGuideMediaDetail);

      id = R.id.tlv_disease_info;
      TitleListView tlvDiseaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlvDiseaseInfo == null) {
        break missingId;
      }

      id = R.id.tlv_health_info;
      TitleListView tlvHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tlvHealthInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException, and
      // only after all eight lookups have passed.
      return new IncludeHealthAssessmentDetailBinding((ConstraintLayout) rootView,
          binding_chiefComplaintMediaAdd, binding_chiefComplaintMediaDetail,
          binding_healthAssessmentMediaAdd, binding_healthAssessmentMediaDetail,
          binding_healthGuideMediaAdd, binding_healthGuideMediaDetail, tlvDiseaseInfo, tlvHealthInfo
          );
    }
    // Converts the failing id to its package:id/entry resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
