/*
 * Binds an item_folder_form_list row under a ConstraintLayout root. The row has a FrameLayout, a
 * portrait, a select image, a divider view, date and name text views, and three included
 * sub-layouts. Each included sub-layout is found as a plain View and at once passed to that
 * binding type's bind, so the holder stores binding objects for them rather than views. bind walks
 * the children in a fixed order and throws on the first missing one; inflate is just a way to get
 * a root and call bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemFolderFormListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Holds the binding built from the view found under layout_item_folder_file, not the View
   * itself.
   */
  @NonNull
  public final LayoutItemFolderFileBinding layoutItemFolderFile;

  @NonNull
  public final LayoutItemFolderFormApplyBinding layoutItemFolderFormApply;

  @NonNull
  public final LayoutItemFolderFormOtherBinding layoutItemFolderFormOther;

  /**
   * A plain View with no narrower type, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind supplies all ten values, including the three sub-bindings it built.
   */
  private ItemFolderFormListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDetail, @NonNull CircleImageView ivPortrait,
      @NonNull ImageView ivSelect, @NonNull LayoutItemFolderFileBinding layoutItemFolderFile,
      @NonNull LayoutItemFolderFormApplyBinding layoutItemFolderFormApply,
      @NonNull LayoutItemFolderFormOtherBinding layoutItemFolderFormOther, @NonNull View line,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flDetail = flDetail;
    this.ivPortrait = ivPortrait;
    this.ivSelect = ivSelect;
    this.layoutItemFolderFile = layoutItemFolderFile;
    this.layoutItemFolderFormApply = layoutItemFolderFormApply;
    this.layoutItemFolderFormOther = layoutItemFolderFormOther;
    this.line = line;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the parent only shapes the layout params; the row is attached
    // afterwards by addView if attachToParent is true.
    View root = inflater.inflate(R.layout.item_folder_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderFormListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_detail;
      FrameLayout flDetail = ViewBindings.findChildViewById(rootView, id);
      if (flDetail == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_item_folder_file;
      // Typed as a plain View and handed whole to the sub-binding's bind on the next line.
      View layoutItemFolderFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFolderFile == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of a missing line, tv_date or tv_name.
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
      LayoutItemFolderFormOtherBinding binding_layoutItemFolderFormOther = LayoutItemFolderFormOtherBinding.bind(layoutItemFolderFormOther);

      // The divider is not cast beyond View, so any view type with this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after every lookup and all three nested binds have finished; the root cast
      // still requires a ConstraintLayout.
      return new ItemFolderFormListBinding((ConstraintLayout) rootView, flDetail, ivPortrait,
          ivSelect, binding_layoutItemFolderFile, binding_layoutItemFolderFormApply,
          binding_layoutItemFolderFormOther, line, tvDate, tvName);
    }
    // For example, if layout_item_folder_form_apply is missing, the break leaves id at that value
    // and the message names <package>:id/layout_item_folder_form_apply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
