/*
 * Wraps the item_visit_record_image_video layout in typed view fields: inflate builds the view
 * tree and passes its root to bind, which finds the delete icon, image and play icon by id. Both
 * paths end in bind, so a layout missing any of those ids throws instead of returning a partial
 * binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemVisitRecordImageVideoBinding {
  private final SquareRelativeLayout rootView;

  public final ImageView ivDelete;

  public final SquareImageView ivImage;

  public final ImageView ivVideoPlay;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  public final SquareRelativeLayout rlRoot;

  private ItemVisitRecordImageVideoBinding(SquareRelativeLayout rootView,
      ImageView ivDelete, SquareImageView ivImage,
      ImageView ivVideoPlay, SquareRelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.rlRoot = rlRoot;
  }

  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  public static ItemVisitRecordImageVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVisitRecordImageVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root view, not the parent, is what bind receives;
    // the parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_visit_record_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVisitRecordImageVideoBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the first id not found; with
    // iv_delete present and iv_image absent, the message names iv_image.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SquareImageView ivImage = (SquareImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      SquareRelativeLayout rlRoot = (SquareRelativeLayout) rootView;

      return new ItemVisitRecordImageVideoBinding((SquareRelativeLayout) rootView, ivDelete,
          ivImage, ivVideoPlay, rlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
