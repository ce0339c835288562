/*
 * Maps the apply-visit layout to typed fields: the media-add and person-info includes, payment and
 * send ShapeTextViews, and a TitleListView for the visit type. bind checks each ID in turn and
 * leaves the labeled block at the first null, so construction happens only with every field
 * non-null; the error path then names the missing resource. inflate creates the views and calls
 * bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class ActivityApplyVisitBinding {

  /**
   * Exposed only through getRoot; the private constructor means instances come only from bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvPayment;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvApplyVisitType;

  private ActivityApplyVisitBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvPayment,
      @NonNull ShapeTextView stvSend, @NonNull TitleListView tlvApplyVisitType) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvPayment = stvPayment;
    this.stvSend = stvSend;
    this.tlvApplyVisitType = tlvApplyVisitType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred. The inflater gets false, and addView runs only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later missing ID still discards this nested
      // binding along with everything else.
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      // stv_payment and stv_send are distinct IDs of the same view type. Swapping them in the
      // layout would bind without error but wire each field to the other's view.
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

      return new ActivityApplyVisitBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
          binding_includeFormPerinfo, stvPayment, stvSend, tlvApplyVisitType);
    }
    // Throws NullPointerException with the resolved name; for example, a missing stv_payment gives
    // a message ending in id/stv_payment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
