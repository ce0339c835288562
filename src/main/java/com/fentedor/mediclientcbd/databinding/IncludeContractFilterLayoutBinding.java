/*
 * Gives typed access to the fourteen child views of the include_contract_filter_layout tree, whose
 * root is a ConstraintLayout. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also be called alone on a tree inflated elsewhere. bind looks up each child
 * by id in field order, builds the binding only when all are found, and otherwise throws naming
 * the first absent id. Every field is final and set once in the private constructor, so a binding
 * stays tied to the tree it was made from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class IncludeContractFilterLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout so
   * callers can add the whole tree to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing its
   * visibility shows or hides them all at once.
   */
  @NonNull
  public final Group groupSwitchBtn;

  @NonNull
  public final ImageView ivContractHistogram;

  @NonNull
  public final ImageView ivContractTable;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout layoutLegend;

  @NonNull
  public final LinearLayout layoutLegendContent;

  @NonNull
  public final LinearLayout layoutTotal;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectTitle;

  /**
   * Typed as ShapeTextView rather than TextView, so members of that class can be used without a
   * cast.
   */
  @NonNull
  public final ShapeTextView tvSelectYear;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, which passes a child only after checking that it is
   * non-null.
   */
  private IncludeContractFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSwitchBtn, @NonNull ImageView ivContractHistogram,
      @NonNull ImageView ivContractTable, @NonNull ImageView ivSort,
      @NonNull LinearLayout layoutLegend, @NonNull LinearLayout layoutLegendContent,
      @NonNull LinearLayout layoutTotal, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectTitle, @NonNull ShapeTextView tvSelectYear,
      @NonNull TextView tvSort, @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.groupSwitchBtn = groupSwitchBtn;
    this.ivContractHistogram = ivContractHistogram;
    this.ivContractTable = ivContractTable;
    this.ivSort = ivSort;
    this.layoutLegend = layoutLegend;
    this.layoutLegendContent = layoutLegendContent;
    this.layoutTotal = layoutTotal;
    this.tvSelect = tvSelect;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSelectYear = tvSelectYear;
    this.tvSort = tvSort;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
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
  public static IncludeContractFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeContractFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind needs, rather than the parent,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.include_contract_filter_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent child, so a tree missing both iv_sort and tv_total reports
   * only iv_sort, the earlier of the two.
   */
  @NonNull
  public static IncludeContractFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If group_switch_btn is absent, id still holds R.id.group_switch_btn when the break leaves
      // the block, and the message names it.
      id = R.id.group_switch_btn;
      Group groupSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_contract_histogram;
      ImageView ivContractHistogram = ViewBindings.findChildViewById(rootView, id);
      if (ivContractHistogram == null) {
        break missingId;
      }

      id = R.id.iv_contract_table;
      ImageView ivContractTable = ViewBindings.findChildViewById(rootView, id);
      if (ivContractTable == null) {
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

      id = R.id.layout_total;
      LinearLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all fourteen lookups succeed, so a root of
      // the wrong type shows up as ClassCastException only when every child was found.
      return new IncludeContractFilterLayoutBinding((ConstraintLayout) rootView, groupSwitchBtn,
          ivContractHistogram, ivContractTable, ivSort, layoutLegend, layoutLegendContent,
          layoutTotal, tvSelect, tvSelectTitle, tvSelectYear, tvSort, tvTotal, tvTotalTitle,
          tvUnit);
    }
    // The name has package:type/entry form, for example
    // com.fentedor.mediclientcbd:id/group_switch_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller catching that type also catches a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
