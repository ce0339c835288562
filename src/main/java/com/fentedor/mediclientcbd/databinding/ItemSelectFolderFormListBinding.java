/*
 * Binds a folder form row whose ConstraintLayout holds a detail frame, a portrait, a select icon,
 * a line view, three text views and three included sub-layouts. bind finds each child by ID in
 * order; for each include it finds the included root and immediately calls that layout's own bind,
 * so the result nests three child bindings. inflate builds the view tree from the layout resource
 * and hands the root to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectFolderFormListBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flDetail;

  public final CircleImageView ivPortrait;

  public final ImageView ivSelect;

  /**
   * Nested binding for the included layout; its inner views are reached through this object rather
   * than through fields of this class.
   */
  public final LayoutItemFolderFileBinding layoutItemFolderFile;

  public final LayoutItemFolderFormApplyBinding layoutItemFolderFormApply;

  public final LayoutItemFolderFormOtherBinding layoutItemFolderFormOther;

  public final View line;

  public final TextView tvDate;

  public final TextView tvDelete;

  public final TextView tvName;

  private ItemSelectFolderFormListBinding(ConstraintLayout rootView,
      FrameLayout flDetail, CircleImageView ivPortrait,
      ImageView ivSelect, LayoutItemFolderFileBinding layoutItemFolderFile,
      LayoutItemFolderFormApplyBinding layoutItemFolderFormApply,
      LayoutItemFolderFormOtherBinding layoutItemFolderFormOther, View line,
      TextView tvDate, TextView tvDelete, TextView tvName) {
    this.rootView = rootView;
    this.flDetail = flDetail;
    this.ivPortrait = ivPortrait;
    this.ivSelect = ivSelect;
    this.layoutItemFolderFile = layoutItemFolderFile;
    this.layoutItemFolderFormApply = layoutItemFolderFormApply;
    this.layoutItemFolderFormOther = layoutItemFolderFormOther;
    this.line = line;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectFolderFormListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView after
   * inflation.
   */
  public static ItemSelectFolderFormListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_folder_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectFolderFormListBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is set before every lookup so that, on a break, it names the absent child; for example,
    // with fl_detail, iv_portrait, iv_select and the three includes present but line absent, id is
    // R.id.line when the exception is built.
    missingId: {
      id = R.id.fl_detail;
      FrameLayout flDetail = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDetail == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_item_folder_file;
      View layoutItemFolderFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFolderFile == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later IDs are checked; any exception it throws
      // leaves this method immediately, so line, tv_date, tv_delete and tv_name are then not
      // looked up.
      LayoutItemFolderFileBinding binding_layoutItemFolderFile = LayoutItemFolderFileBinding.bind(layoutItemFolderFile);

      id = R.id.layout_item_folder_form_apply;
      View layoutItemFolderFormApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFolderFormApply == null) {
        break missingId;
      }
      LayoutItemFolderFormApplyBinding binding_layoutItemFolderFormApply = LayoutItemFolderFormApplyBinding.bind(layoutItemFolderFormApply);

      id = R.id.layout_item_folder_form_other;
      View layoutItemFolderFormOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFolderFormOther == null) {
        break missingId;
      }
      // Same pattern for the third include: found as a plain View, then handed to its binding
      // class before moving on to line.
      LayoutItemFolderFormOtherBinding binding_layoutItemFolderFormOther = LayoutItemFolderFormOtherBinding.bind(layoutItemFolderFormOther);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All ten lookups succeeded; the binding keeps the nested binding objects, not the raw
      // included views.
      return new ItemSelectFolderFormListBinding((ConstraintLayout) rootView, flDetail, ivPortrait,
          ivSelect, binding_layoutItemFolderFile, binding_layoutItemFolderFormApply,
          binding_layoutItemFolderFormOther, line, tvDate, tvDelete, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
