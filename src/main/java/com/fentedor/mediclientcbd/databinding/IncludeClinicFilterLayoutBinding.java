/*
 * Gives typed access to the sixteen child views of the include_clinic_filter_layout tree, whose
 * root is a ConstraintLayout. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also be called alone on a tree that was inflated elsewhere. bind looks up
 * every child by id, builds the binding only when all are found, and otherwise throws naming the
 * first absent id. Every field is set once in the private constructor and never changes
 * afterwards, so a binding stays tied to the one tree it was made from.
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

public final class IncludeClinicFilterLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout so
   * callers can add the whole tree to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btn1;

  @NonNull
  public final ShapeTextView btn2;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View btnLine;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing its
   * visibility shows or hides all of them together.
   */
  @NonNull
  public final Group groupBtn;

  @NonNull
  public final Group groupSelect;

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
  private IncludeClinicFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btn1, @NonNull ShapeTextView btn2, @NonNull View btnLine,
      @NonNull Group groupBtn, @NonNull Group groupSelect, @NonNull ImageView ivSort,
      @NonNull LinearLayout layoutLegend, @NonNull LinearLayout layoutLegendContent,
      @NonNull LinearLayout layoutTotal, @NonNull TextView tvSelect,
      @NonNull TextView tvSelectTitle, @NonNull ShapeTextView tvSelectYear,
      @NonNull TextView tvSort, @NonNull TextView tvTotal, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnLine = btnLine;
    this.groupBtn = groupBtn;
    this.groupSelect = groupSelect;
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
  public static IncludeClinicFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClinicFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false makes inflate return
    // the layout's own root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.include_clinic_filter_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent child, so a tree missing both btn_2
   * and tv_unit reports only btn_2.
   */
  @NonNull
  public static IncludeClinicFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If btn_1 is absent, id still holds R.id.btn_1 when the break leaves the block, and that is
      // the name the exception reports.
      id = R.id.btn_1;
      ShapeTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      ShapeTextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_line;
      View btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.group_btn;
      Group groupBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupBtn == null) {
        break missingId;
      }

      id = R.id.group_select;
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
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

      // The cast to ConstraintLayout runs only after all sixteen lookups succeed, so a root of the
      // wrong type shows up as ClassCastException only when every child was found.
      return new IncludeClinicFilterLayoutBinding((ConstraintLayout) rootView, btn1, btn2, btnLine,
          groupBtn, groupSelect, ivSort, layoutLegend, layoutLegendContent, layoutTotal, tvSelect,
          tvSelectTitle, tvSelectYear, tvSort, tvTotal, tvTotalTitle, tvUnit);
    }
    // The name has package:type/entry form, for example com.fentedor.mediclientcbd:id/btn_1.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so a caller catching that type also catches a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
