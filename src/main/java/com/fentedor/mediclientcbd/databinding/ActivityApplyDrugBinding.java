/*
 * Binds the apply-drug layout, which mixes plain views with three included sub-layouts: a top bar,
 * a media-add form and a person-info form. For each include, bind finds the include's root view by
 * ID and wraps it in that sub-layout's own binding class. Callers reach the nested views through
 * commonIncludeTitle, includeFormMediaAdd and includeFormPerinfo. Lookups run in a fixed order,
 * and the first missing ID stops the process with an exception.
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

import topbar.TopBarBinding;

public final class ActivityApplyDrugBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included top-bar view, not the view itself.
   */
  @NonNull
  public final TopBarBinding commonIncludeTitle;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvApplyDrugReason;

  private ActivityApplyDrugBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarBinding commonIncludeTitle,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvApplyDrugReason) {
    this.rootView = rootView;
    this.commonIncludeTitle = commonIncludeTitle;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
    this.tlvApplyDrugReason = tlvApplyDrugReason;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false, then adds the root to the parent by hand when
    // asked; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_apply_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDrugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_include_title;
      View commonIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonIncludeTitle == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws is not caught here and reaches the caller unchanged, without the
      // message built below.
      TopBarBinding binding_commonIncludeTitle = TopBarBinding.bind(commonIncludeTitle);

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
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_apply_drug_reason;
      // Assigned from a generic lookup, so a view of another type under this ID fails with
      // ClassCastException at this assignment rather than returning null.
      TitleListView tlvApplyDrugReason = ViewBindings.findChildViewById(rootView, id);
      if (tlvApplyDrugReason == null) {
        break missingId;
      }

      return new ActivityApplyDrugBinding((LinearLayout) rootView, binding_commonIncludeTitle,
          binding_includeFormMediaAdd, binding_includeFormPerinfo, stvSend, tlvApplyDrugReason);
    }
    // Reached only by a break, so id is the last value assigned, which is the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
