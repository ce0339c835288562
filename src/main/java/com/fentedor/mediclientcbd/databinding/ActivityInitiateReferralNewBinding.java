/*
 * Binds the views of the activity_initiate_referral_new layout: two included sub-layouts, each
 * wrapped in its own binding class, and five views checked by ID and type. Both inflate overloads
 * inflate the layout and pass its root to bind. bind walks the seven IDs in a fixed order and
 * stops at the first missing one with a NullPointerException naming it, so an instance exists only
 * when all were found.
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
import com.fentedor.mediclientcbd.widget.TitleListViewNew;

public final class ActivityInitiateReferralNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFormMediaAddNewBinding includeFormMediaAdd;

  /**
   * Same binding class as the include_form_perinfo field of
   * ActivityInitiateReferralDetailNewBinding, so a change to that class affects both screens.
   */
  @NonNull
  public final IncludeFormPersonInfoNewBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  /**
   * These two fields of the same class are told apart only by their IDs. Swapping those IDs in the
   * layout swaps the views these fields get, without any error.
   */
  @NonNull
  public final TitleListViewNew tlvAppointDiagnosisReason;

  @NonNull
  public final TitleListViewNew tlvAppointDiagnosisType;

  @NonNull
  public final XRecyclerView yysjLayout;

  @NonNull
  public final TextView yysjText;

  private ActivityInitiateReferralNewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddNewBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoNewBinding includeFormPerinfo,
      @NonNull ShapeTextView stvSend, @NonNull TitleListViewNew tlvAppointDiagnosisReason,
      @NonNull TitleListViewNew tlvAppointDiagnosisType, @NonNull XRecyclerView yysjLayout,
      @NonNull TextView yysjText) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvAppointDiagnosisReason = tlvAppointDiagnosisReason;
    this.tlvAppointDiagnosisType = tlvAppointDiagnosisType;
    this.yysjLayout = yysjLayout;
    this.yysjText = yysjText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateReferralNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand, so bind receives the layout root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityInitiateReferralNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initiate_referral_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateReferralNewBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the ID that failed, and the
    // lines after the block turn it into a message.
    missingId: {
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // An exception from the nested bind propagates directly and does not pass through the
      // failure exit below.
      IncludeFormMediaAddNewBinding binding_includeFormMediaAdd = IncludeFormMediaAddNewBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoNewBinding binding_includeFormPerinfo = IncludeFormPersonInfoNewBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      // Lookups run in this order: with both tlv_appoint_diagnosis_reason and yysj_text absent,
      // only tlv_appoint_diagnosis_reason is named.
      id = R.id.tlv_appoint_diagnosis_reason;
      TitleListViewNew tlvAppointDiagnosisReason = ViewBindings.findChildViewById(rootView, id);
      if (tlvAppointDiagnosisReason == null) {
        break missingId;
      }

      id = R.id.tlv_appoint_diagnosis_type;
      TitleListViewNew tlvAppointDiagnosisType = ViewBindings.findChildViewById(rootView, id);
      if (tlvAppointDiagnosisType == null) {
        break missingId;
      }

      id = R.id.yysj_layout;
      XRecyclerView yysjLayout = ViewBindings.findChildViewById(rootView, id);
      if (yysjLayout == null) {
        break missingId;
      }

      id = R.id.yysj_text;
      TextView yysjText = ViewBindings.findChildViewById(rootView, id);
      if (yysjText == null) {
        break missingId;
      }

      return new ActivityInitiateReferralNewBinding((LinearLayout) rootView,
          binding_includeFormMediaAdd, binding_includeFormPerinfo, stvSend,
          tlvAppointDiagnosisReason, tlvAppointDiagnosisType, yysjLayout, yysjText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
