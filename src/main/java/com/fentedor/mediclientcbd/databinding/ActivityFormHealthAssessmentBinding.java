/*
 * Binds the activity_form_health_assessment layout to typed fields and is built through inflate or
 * bind. bind finds six required children in a fixed order. It wraps two of them in nested
 * IncludeFormMediaAddBinding and IncludeFormPersonInfoBinding objects and keeps the other four as
 * plain views. If any id is absent, no binding is built and a NullPointerException naming that id
 * is thrown.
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
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

/**
 * 健康评估表单
 */
public final class ActivityFormHealthAssessmentBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the supplied view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding wrapped around the include_form_media_add view, which gives access to that
   * sub-layout's own children.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final TextView ivMoreInfo;

  @NonNull
  public final ShapeTextView stvPayment;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvApplyVisitType;

  private ActivityFormHealthAssessmentBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull TextView ivMoreInfo,
      @NonNull ShapeTextView stvPayment, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvApplyVisitType) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.ivMoreInfo = ivMoreInfo;
    this.stvPayment = stvPayment;
    this.stvSend = stvSend;
    this.tlvApplyVisitType = tlvApplyVisitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; if attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_form_health_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormHealthAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run in field order and the break leaves id at the first absent view. If
    // include_form_media_add is found but include_form_perinfo is not, its nested binding has
    // already been created and is discarded when the exception is thrown.
    missingId: {
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // Runs as soon as the view is found, so any exception from the nested bind leaves this
      // method before later ids are checked.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.iv_more_info;
      TextView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.stv_payment;
      ShapeTextView stvPayment = ViewBindings.findChildViewById(rootView, id);
      if (stvPayment == null) {
        break missingId;
      }

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_apply_visit_type;
      TitleListView tlvApplyVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tlvApplyVisitType == null) {
        break missingId;
      }

      return new ActivityFormHealthAssessmentBinding((LinearLayout) rootView,
          binding_includeFormMediaAdd, binding_includeFormPerinfo, ivMoreInfo, stvPayment, stvSend,
          tlvApplyVisitType);
    }
    // Only a break reaches this point, so id names the missing view, and the message reads Missing
    // required view with ID: followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
