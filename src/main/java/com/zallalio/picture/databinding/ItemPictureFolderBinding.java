/*
 * Exposes the five children of the item_picture_folder layout, whose root is a RelativeLayout, as
 * typed final fields. Views come from inflate, which builds the tree and calls bind, or from a
 * root handed to bind directly. bind resolves iv_first, rl_first, tv_image_num, tv_name and
 * tv_sign in that order and stops with a NullPointerException naming the first one that is
 * missing; it calls the constructor only when all five exist.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPictureFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once, from the lookup of its matching id in bind, and is never
   * null.
   */
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final TextView tvImageNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSign;

  private ItemPictureFolderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFirst,
      @NonNull RelativeLayout rlFirst, @NonNull TextView tvImageNum, @NonNull TextView tvName,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.rlFirst = rlFirst;
    this.tvImageNum = tvImageNum;
    this.tvName = tvName;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_picture_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a root lacking only tv_name passes the first three lookups, breaks out at tv_name,
    // and the message names tv_name; tv_sign is never looked up.
    missingId: {
      id = R.id.iv_first;
      ImageView ivFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.tv_image_num;
      TextView tvImageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImageNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all five lookups
      // succeeded.
      return new ItemPictureFolderBinding((RelativeLayout) rootView, ivFirst, rlFirst, tvImageNum,
          tvName, tvSign);
    }
    // id is the id whose lookup returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
