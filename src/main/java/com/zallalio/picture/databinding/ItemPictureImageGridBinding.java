/*
 * Gives typed access to the four children of the item_picture_image_grid layout under a
 * SquareRelativeLayout root. inflate builds the tree and passes it to bind, which finds
 * iv_picture, iv_video_play, ll_check and tv_check in that order and constructs the binding only
 * when all are found. The first missing id ends bind with a NullPointerException that names it.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPictureImageGridBinding implements ViewBinding {
  /**
   * The SquareRelativeLayout root, returned as that type by getRoot.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvCheck;

  private ItemPictureImageGridBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llCheck,
      @NonNull TextView tvCheck) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivVideoPlay = ivVideoPlay;
    this.llCheck = llCheck;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is left to addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_picture_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureImageGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Both ImageView lookups run before the check views, so a missing iv_video_play is reported
    // even if ll_check is also absent.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a SquareRelativeLayout.
      return new ItemPictureImageGridBinding((SquareRelativeLayout) rootView, ivPicture, ivVideoPlay,
          llCheck, tvCheck);
    }
    // Names the id that was null when control broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
