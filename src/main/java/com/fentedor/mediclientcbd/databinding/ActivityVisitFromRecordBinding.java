/*
 * Wraps a view tree inflated from activity_visit_from_record: a LinearLayout root with a
 * ShapeTextView, two TitleListViews and two included sub-layouts, each held as its own nested
 * binding. The inflate methods build the tree and defer to bind. bind checks five ids in order,
 * binds each included part through its binding class as soon as it is found, and throws naming the
 * first id that is absent.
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

public final class ActivityVisitFromRecordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvVisitFromReason;

  @NonNull
  public final TitleListView tlvVisitFromStage;

  private ActivityVisitFromRecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvVisitFromReason, @NonNull TitleListView tlvVisitFromStage) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvVisitFromReason = tlvVisitFromReason;
    this.tlvVisitFromStage = tlvVisitFromStage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitFromRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitFromRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the root is added to parent
    // below instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_visit_from_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitFromRecordBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      // The include is looked up as a plain View because its own binding class receives it next. A
      // null here means nothing under rootView carries include_form_media_add.
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, R.id.include_form_media_add);
      if (includeFormMediaAdd == null) {
        id = R.id.include_form_media_add;
        break missingId;
      }
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, R.id.include_form_perinfo);
      if (includeFormPerinfo == null) {
        id = R.id.include_form_perinfo;
        break missingId;
      }
      // Nested binds happen in place, so both included parts are bound before stv_send or either
      // TitleListView is searched. An exception from either nested bind leaves this method
      // immediately.
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_send);
      if (stvSend == null) {
        id = R.id.stv_send;
        break missingId;
      }

      TitleListView tlvVisitFromReason = (TitleListView) ViewBindings.findChildViewById(rootView, R.id.tlv_visit_from_reason);
      if (tlvVisitFromReason == null) {
        id = R.id.tlv_visit_from_reason;
        break missingId;
      }

      // Last check. For example, if only tlv_visit_from_stage is missing, both nested bindings
      // have already been built and are dropped when id is set and the block exits.
      TitleListView tlvVisitFromStage = (TitleListView) ViewBindings.findChildViewById(rootView, R.id.tlv_visit_from_stage);
      if (tlvVisitFromStage == null) {
        id = R.id.tlv_visit_from_stage;
        break missingId;
      }

      return new ActivityVisitFromRecordBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
          binding_includeFormPerinfo, stvSend, tlvVisitFromReason, tlvVisitFromStage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
