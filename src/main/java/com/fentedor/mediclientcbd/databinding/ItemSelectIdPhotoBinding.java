/*
 * Binds an ID photo item whose RelativeLayout root holds two image views, the photo and a delete
 * icon, found by ID in bind after inflate creates the view tree. The private constructor stores
 * them in public final fields so callers reach them without searching the tree again.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectIdPhotoBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivIdPhoto;

  private ItemSelectIdPhotoBinding(RelativeLayout rootView, ImageView ivDelete,
      ImageView ivIdPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIdPhoto = ivIdPhoto;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectIdPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectIdPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_id_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectIdPhotoBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // iv_delete is checked before iv_id_photo, so if both are missing the message names iv_delete
    // only.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_id_photo;
      ImageView ivIdPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIdPhoto == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens last, after both children are found;
      // another root class throws ClassCastException here.
      return new ItemSelectIdPhotoBinding((RelativeLayout) rootView, ivDelete, ivIdPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
