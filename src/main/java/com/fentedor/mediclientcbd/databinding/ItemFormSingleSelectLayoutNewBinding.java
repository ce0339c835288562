/*
 * Maps the item_form_single_select_layout_new layout onto the same field set as
 * ItemFormSingleSelectLayoutBinding: a ScrollableEditText, a nested LinearLayout, an ImageView,
 * two TextViews and a line View, under a LinearLayout root. inflate creates the views without
 * attaching them and passes the root to bind. bind searches for the six children by ID in a fixed
 * order and builds the holder only if every one is present; otherwise it throws, naming the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableEditText;

public final class ItemFormSingleSelectLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollableEditText etDescription;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivItemDelete;

  /**
   * Declared as TextView, so a view with ID iv_more_info that is not a TextView makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivMoreInfo;

  @NonNull
  public final TextView tvItemSingleMessage;

  @NonNull
  public final View vLine;

  private ItemFormSingleSelectLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollableEditText etDescription, @NonNull LinearLayout itemLayout,
      @NonNull ImageView ivItemDelete, @NonNull TextView ivMoreInfo,
      @NonNull TextView tvItemSingleMessage, @NonNull View vLine) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.itemLayout = itemLayout;
    this.ivItemDelete = ivItemDelete;
    this.ivMoreInfo = ivMoreInfo;
    this.tvItemSingleMessage = tvItemSingleMessage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSingleSelectLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSingleSelectLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout root, which bind needs.
    // Attaching is a separate addView call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_form_single_select_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSingleSelectLayoutNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.et_description;
      // The lookup result is cast to ScrollableEditText on assignment, so a wrongly typed view
      // with this ID throws ClassCastException before any missing-ID check.
      ScrollableEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      TextView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_single_message;
      TextView tvItemSingleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSingleMessage == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed; a root that is not a LinearLayout
      // still throws ClassCastException here.
      return new ItemFormSingleSelectLayoutNewBinding((LinearLayout) rootView, etDescription,
          itemLayout, ivItemDelete, ivMoreInfo, tvItemSingleMessage, vLine);
    }
    // If et_description, item_layout and iv_item_delete are found but iv_more_info is not, id
    // holds R.id.iv_more_info and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
