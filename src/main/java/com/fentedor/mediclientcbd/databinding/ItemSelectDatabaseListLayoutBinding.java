/*
 * Binds a database list row held in a ConstraintLayout: inflate builds the row from its layout and
 * bind fetches three image views, a line_1 view and two text views, failing on the first one
 * absent. Callers use the public final fields set by the private constructor, while getRoot and
 * getRootLayout return the same root as View or as ConstraintLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectDatabaseListLayoutBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCheck;

  public final ImageView ivImage;

  public final ImageView ivVideoPlay;

  /**
   * Typed as a plain View, so any view class under line_1 is accepted; bind does no cast for it.
   */
  public final View line1;

  public final TextView tvDate;

  public final TextView tvTitle;

  private ItemSelectDatabaseListLayoutBinding(ConstraintLayout rootView,
      ImageView ivCheck, ImageView ivImage, ImageView ivVideoPlay,
      View line1, TextView tvDate, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.line1 = line1;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectDatabaseListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectDatabaseListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_database_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectDatabaseListLayoutBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The IDs are checked in the order iv_check, iv_image, iv_video_play, line_1, tv_date,
    // tv_title, and id keeps the first that is not found, so reordering these steps changes which
    // ID a broken layout reports.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root is cast to ConstraintLayout here,
      // so a different root class throws ClassCastException even after every child was found.
      return new ItemSelectDatabaseListLayoutBinding((ConstraintLayout) rootView, ivCheck, ivImage,
          ivVideoPlay, line1, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
