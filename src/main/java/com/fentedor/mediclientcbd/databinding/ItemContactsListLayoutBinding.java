/*
 * Binds the contact list row in item_contacts_list_layout, whose root is a ConstraintLayout with a
 * portrait, a name, a ShapeTextView label, a LinearLayout tag container and an ImageView. inflate
 * turns the layout into a view tree and hands it to bind. bind resolves each child by ID and
 * either returns the binding or throws an exception naming the first missing ID.
 * itemConstraintLayout and rootView refer to the same view.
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

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ItemContactsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the private rootView, so callers can reach the root through this
   * field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout itemConstraintLayout;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final ImageView llSelectImg;

  @NonNull
  public final ShapeTextView tvLabel;

  @NonNull
  public final TextView tvName;

  private ItemContactsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemConstraintLayout, @NonNull CircleImageView ivPortrait,
      @NonNull LinearLayout layoutTag, @NonNull ImageView llSelectImg,
      @NonNull ShapeTextView tvLabel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemConstraintLayout = itemConstraintLayout;
    this.ivPortrait = ivPortrait;
    this.layoutTag = layoutTag;
    this.llSelectImg = llSelectImg;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is set, the view is added afterwards, so
    // bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.item_contacts_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsListLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      // Taken from the root by cast before any lookup, because findChildViewById searches only
      // below the root. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any ID is checked.
      ConstraintLayout itemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.ll_select_img;
      ImageView llSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (llSelectImg == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemContactsListLayoutBinding((ConstraintLayout) rootView, itemConstraintLayout,
          ivPortrait, layoutTag, llSelectImg, tvLabel, tvName);
    }
    // id holds the ID of the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
