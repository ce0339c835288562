/*
 * Binds one cell of a multi-image item: a RelativeLayout root with an image, a delete icon and a
 * cover label. inflate builds the cell from its layout resource and bind finds the three children
 * by ID, then passes them with the cast root to the private constructor, which fills the public
 * final fields.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectManyImageBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivImage;

  public final TextView tvCover;

  private ItemSelectManyImageBinding(RelativeLayout rootView, ImageView ivDelete,
      ImageView ivImage, TextView tvCover) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvCover = tvCover;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectManyImageBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ItemSelectManyImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_many_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectManyImageBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run iv_delete, iv_image, tv_cover; for example, if only tv_cover is missing, the
    // first two succeed and id is R.id.tv_cover when the message is built.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      return new ItemSelectManyImageBinding((RelativeLayout) rootView, ivDelete, ivImage, tvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
