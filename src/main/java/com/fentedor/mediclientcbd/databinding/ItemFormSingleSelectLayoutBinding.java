/*
 * Maps the item_form_single_select_layout layout onto a holder with a ScrollableEditText, a nested
 * LinearLayout, an ImageView, two TextViews and a line View, under a LinearLayout root. Both
 * inflate overloads inflate the layout without attaching it and then call bind, which finds the
 * six children by ID and throws on the first one missing. The field set and lookup order match
 * ItemFormSingleSelectLayoutNewBinding, but the two inflate different layout resources.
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

public final class ItemFormSingleSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollableEditText etDescription;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivItemDelete;

  /**
   * Declared as TextView, so the view with ID iv_more_info must be a TextView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivMoreInfo;

  @NonNull
  public final TextView tvItemSingleMessage;

  @NonNull
  public final View vLine;

  private ItemFormSingleSelectLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemFormSingleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSingleSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated layout. When attachToParent is true,
    // parent must be non-null because it receives the view through addView.
    View root = inflater.inflate(R.layout.item_form_single_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSingleSelectLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.et_description;
      // The result is cast to ScrollableEditText, so a view with this ID but of another type fails
      // with ClassCastException instead of the missing-ID message.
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

      // Every child has been found by this point; the root cast then requires a LinearLayout.
      return new ItemFormSingleSelectLayoutBinding((LinearLayout) rootView, etDescription,
          itemLayout, ivItemDelete, ivMoreInfo, tvItemSingleMessage, vLine);
    }
    // If et_description and item_layout are found but iv_item_delete is missing, id holds
    // R.id.iv_item_delete and the last three IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
