/*
 * Binds the total-price section layout, R.layout.form_base_total_price_layout, exposing its price
 * inputs, labels, list and toggles as typed fields. inflate builds the tree and calls bind. bind
 * resolves all eleven children by ID in a fixed order, casts the root to ConstraintLayout and
 * builds the instance. A missing child ends the process with a NullPointerException carrying that
 * child's resource name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FormBaseTotalPriceLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtServicePrice;

  @NonNull
  public final EditText edtVisitPrice;

  /**
   * A ConstraintLayout Group. Its visibility applies to each view it references, so the views it
   * lists can be shown or hidden together with one call.
   */
  @NonNull
  public final Group groupOtherPrice;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A nested ConstraintLayout inside the root, reached through this field separately from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View line;

  @NonNull
  public final XRecyclerView recyclerList;

  @NonNull
  public final TextView tvServicePriceTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVisitPriceTip;

  /**
   * Assigns each argument to the matching final field and does nothing else. Null checks are left
   * to bind.
   */
  private FormBaseTotalPriceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtServicePrice, @NonNull EditText edtVisitPrice,
      @NonNull Group groupOtherPrice, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutContent, @NonNull View line,
      @NonNull XRecyclerView recyclerList, @NonNull TextView tvServicePriceTip,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvVisitPriceTip) {
    this.rootView = rootView;
    this.edtServicePrice = edtServicePrice;
    this.edtVisitPrice = edtVisitPrice;
    this.groupOtherPrice = groupOtherPrice;
    this.ivArrow = ivArrow;
    this.layoutContent = layoutContent;
    this.line = line;
    this.recyclerList = recyclerList;
    this.tvServicePriceTip = tvServicePriceTip;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVisitPriceTip = tvVisitPriceTip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBaseTotalPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBaseTotalPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root view, which bind
    // needs. When attachToParent is true, the view is added to parent afterwards, and a null
    // parent is then not allowed.
    View root = inflater.inflate(R.layout.form_base_total_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBaseTotalPriceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failed ID. For example, if
    // both line and tv_total_price are missing, line is reported, because it is checked earlier.
    missingId: {
      id = R.id.edt_service_price;
      EditText edtServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (edtServicePrice == null) {
        break missingId;
      }

      id = R.id.edt_visit_price;
      EditText edtVisitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtVisitPrice == null) {
        break missingId;
      }

      id = R.id.group_other_price;
      Group groupOtherPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupOtherPrice == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      XRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_service_price_tip;
      TextView tvServicePriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePriceTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_visit_price_tip;
      TextView tvVisitPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitPriceTip == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new FormBaseTotalPriceLayoutBinding((ConstraintLayout) rootView, edtServicePrice,
          edtVisitPrice, groupOtherPrice, ivArrow, layoutContent, line, recyclerList,
          tvServicePriceTip, tvTitle, tvTotalPrice, tvVisitPriceTip);
    }
    // Converts the failed integer ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
