/*
 * Binds the include_visit_detail layout: a LinearLayout root, ten required child views, and one
 * nested IncludeTransferFormListBinding. bind looks up children in declaration order and, on
 * reaching ll_form_person_info, passes that view to IncludeTransferFormListBinding.bind before
 * going on, so the nested binding is complete before this one is built. An absent view in this
 * layout or in the nested one ends binding with a NullPointerException naming its ID, and no
 * partial binding is returned.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class IncludeVisitDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetailPrice;

  @NonNull
  public final EditText etVisitDescription;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * Holds a nested binding rather than a view; the view with the ll_form_person_info ID is reached
   * through its getRoot().
   */
  @NonNull
  public final IncludeTransferFormListBinding llFormPersonInfo;

  @NonNull
  public final LinearLayout llVisitPrice;

  @NonNull
  public final LinearLayout llVisitPriceSet;

  @NonNull
  public final LinearLayout llVisitSetContent;

  @NonNull
  public final ShapeTextView stvAccept;

  @NonNull
  public final ShapeTextView stvRefused;

  @NonNull
  public final ShapeTextView stvTransfer;

  @NonNull
  public final TextView tvVisitPrice;

  /**
   * Receives the nested binding already built, so constructing this object triggers no further
   * lookups.
   */
  private IncludeVisitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetailPrice, @NonNull EditText etVisitDescription,
      @NonNull LinearLayout llBottomBtn, @NonNull IncludeTransferFormListBinding llFormPersonInfo,
      @NonNull LinearLayout llVisitPrice, @NonNull LinearLayout llVisitPriceSet,
      @NonNull LinearLayout llVisitSetContent, @NonNull ShapeTextView stvAccept,
      @NonNull ShapeTextView stvRefused, @NonNull ShapeTextView stvTransfer,
      @NonNull TextView tvVisitPrice) {
    this.rootView = rootView;
    this.etDetailPrice = etDetailPrice;
    this.etVisitDescription = etVisitDescription;
    this.llBottomBtn = llBottomBtn;
    this.llFormPersonInfo = llFormPersonInfo;
    this.llVisitPrice = llVisitPrice;
    this.llVisitPriceSet = llVisitPriceSet;
    this.llVisitSetContent = llVisitSetContent;
    this.stvAccept = stvAccept;
    this.stvRefused = stvRefused;
    this.stvTransfer = stvTransfer;
    this.tvVisitPrice = tvVisitPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVisitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVisitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_visit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVisitDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.et_detail_price;
      EditText etDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (etDetailPrice == null) {
        break missingId;
      }

      id = R.id.et_visit_description;
      EditText etVisitDescription = ViewBindings.findChildViewById(rootView, id);
      if (etVisitDescription == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_form_person_info;
      // Looked up as a plain View because only the nested binding needs its concrete type; that
      // binding's cast requires it to be a LinearLayout.
      View llFormPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFormPersonInfo == null) {
        break missingId;
      }
      // Runs before the remaining six lookups, so if a child of the nested layout and
      // ll_visit_price are both absent, the error names the nested child and is thrown from the
      // nested bind.
      IncludeTransferFormListBinding binding_llFormPersonInfo = IncludeTransferFormListBinding.bind(llFormPersonInfo);

      id = R.id.ll_visit_price;
      LinearLayout llVisitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVisitPrice == null) {
        break missingId;
      }

      id = R.id.ll_visit_price_set;
      LinearLayout llVisitPriceSet = ViewBindings.findChildViewById(rootView, id);
      if (llVisitPriceSet == null) {
        break missingId;
      }

      id = R.id.ll_visit_set_content;
      LinearLayout llVisitSetContent = ViewBindings.findChildViewById(rootView, id);
      if (llVisitSetContent == null) {
        break missingId;
      }

      id = R.id.stv_accept;
      ShapeTextView stvAccept = ViewBindings.findChildViewById(rootView, id);
      if (stvAccept == null) {
        break missingId;
      }

      id = R.id.stv_refused;
      ShapeTextView stvRefused = ViewBindings.findChildViewById(rootView, id);
      if (stvRefused == null) {
        break missingId;
      }

      id = R.id.stv_transfer;
      ShapeTextView stvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (stvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_visit_price;
      TextView tvVisitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPrice == null) {
        break missingId;
      }

      // The nested binding, not the raw view, fills the llFormPersonInfo slot.
      return new IncludeVisitDetailBinding((LinearLayout) rootView, etDetailPrice,
          etVisitDescription, llBottomBtn, binding_llFormPersonInfo, llVisitPrice, llVisitPriceSet,
          llVisitSetContent, stvAccept, stvRefused, stvTransfer, tvVisitPrice);
    }
    // Covers only lookups made in this method; a failure inside the nested bind throws from there
    // and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
