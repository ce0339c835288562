/*
 * Gives typed access to the eight child views of the include_contract_filter_doctor_layout tree,
 * whose root is a ConstraintLayout. inflate builds the tree from the layout resource and passes it
 * to bind, and bind can also be called alone on a tree inflated elsewhere. bind looks up each
 * child by id in field order, builds the binding only when all eight are found, and otherwise
 * throws with the resource name of the first absent id. The fields are final and set once in the
 * private constructor.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class IncludeContractFilterDoctorLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftBtn;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout layoutLegend;

  @NonNull
  public final LinearLayout layoutLegendContent;

  /**
   * Typed as ShapeTextView rather than TextView, so members of that class can be used without a
   * cast.
   */
  @NonNull
  public final ShapeTextView tvSelectYear;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which passes a child only after checking that it is
   * non-null.
   */
  private IncludeContractFilterDoctorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftBtn, @NonNull ImageView ivRightBtn, @NonNull ImageView ivSort,
      @NonNull LinearLayout layoutLegend, @NonNull LinearLayout layoutLegendContent,
      @NonNull ShapeTextView tvSelectYear, @NonNull TextView tvSort, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivLeftBtn = ivLeftBtn;
    this.ivRightBtn = ivRightBtn;
    this.ivSort = ivSort;
    this.layoutLegend = layoutLegend;
    this.layoutLegendContent = layoutLegendContent;
    this.tvSelectYear = tvSelectYear;
    this.tvSort = tvSort;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to add.
   */
  @NonNull
  public static IncludeContractFilterDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContractFilterDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs, rather than the parent,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.include_contract_filter_doctor_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent child, so a tree missing both iv_sort and tv_unit reports
   * only iv_sort.
   */
  @NonNull
  public static IncludeContractFilterDoctorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If iv_left_btn is absent, id still holds R.id.iv_left_btn when the break leaves the block,
      // and the message names it.
      id = R.id.iv_left_btn;
      ImageView ivLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBtn == null) {
        break missingId;
      }

      id = R.id.iv_right_btn;
      ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_legend;
      LinearLayout layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }

      id = R.id.layout_legend_content;
      LinearLayout layoutLegendContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegendContent == null) {
        break missingId;
      }

      id = R.id.tv_select_year;
      ShapeTextView tvSelectYear = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYear == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups succeed, so a root of the
      // wrong type shows up as ClassCastException only when every child was found.
      return new IncludeContractFilterDoctorLayoutBinding((ConstraintLayout) rootView, ivLeftBtn,
          ivRightBtn, ivSort, layoutLegend, layoutLegendContent, tvSelectYear, tvSort, tvUnit);
    }
    // The name has package:type/entry form, for example
    // com.fentedor.mediclientcbd:id/iv_left_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller catching that type also catches a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
