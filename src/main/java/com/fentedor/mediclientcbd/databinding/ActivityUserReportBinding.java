/*
 * Wraps a view tree inflated from activity_user_report, holding a ShapeTextView, a TitleListView
 * and a nested IncludeFormMediaAddBinding for an included sub-layout. The inflate methods produce
 * the tree and pass it to bind, which finds each child in order and throws at the first missing
 * one. The included part is located as a plain View and then handed to its own binding class's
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

public final class ActivityUserReportBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvApplyDrugReason;

  private ActivityUserReportBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvApplyDrugReason) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.stvSend = stvSend;
    this.tlvApplyDrugReason = tlvApplyDrugReason;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. Attaching is done by hand below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, R.id.include_form_media_add);
      if (includeFormMediaAdd == null) {
        id = R.id.include_form_media_add;
        break missingId;
      }
      // The included view is bound right away, before stv_send is looked up. Any exception from
      // that nested bind therefore propagates out of this method before the remaining lookups run.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_send);
      if (stvSend == null) {
        id = R.id.stv_send;
        break missingId;
      }

      TitleListView tlvApplyDrugReason = (TitleListView) ViewBindings.findChildViewById(rootView, R.id.tlv_apply_drug_reason);
      if (tlvApplyDrugReason == null) {
        id = R.id.tlv_apply_drug_reason;
        break missingId;
      }

      return new ActivityUserReportBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
          stvSend, tlvApplyDrugReason);
    }
    // Only reached through break, so id is always assigned here. The resource name makes the
    // message readable, for example ending in id/stv_send when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
