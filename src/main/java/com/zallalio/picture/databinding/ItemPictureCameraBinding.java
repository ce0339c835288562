/*
 * Holds the two children of the item_picture_camera layout, an ImageView and a TextView, under a
 * SquareRelativeLayout root. inflate creates the tree and passes it to bind, and bind may also be
 * called on a view that was inflated elsewhere. bind checks iv_camera, then tv_title_camera, and
 * builds the binding only if both are present.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class ItemPictureCameraBinding implements ViewBinding {
  /**
   * Typed as SquareRelativeLayout, so getRoot gives callers that class rather than a plain View.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final TextView tvTitleCamera;

  private ItemPictureCameraBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivCamera, @NonNull TextView tvTitleCamera) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.tvTitleCamera = tvTitleCamera;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below attaches the root and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If iv_camera is absent, the message names it even when tv_title_camera is also absent,
      // since the second lookup never runs.
      id = R.id.iv_camera;
      ImageView ivCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.tv_title_camera;
      TextView tvTitleCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCamera == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a SquareRelativeLayout.
      return new ItemPictureCameraBinding((SquareRelativeLayout) rootView, ivCamera, tvTitleCamera);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
