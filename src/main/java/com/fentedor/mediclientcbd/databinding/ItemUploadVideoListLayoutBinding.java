/*
 * Binds item_upload_video_list_layout, whose root is a SquareRelativeLayout. bind searches five
 * child views by ID in a fixed order and exposes the root itself as rlRoot. inflate creates the
 * tree with layout params from the parent, attaches it only when asked, and then calls bind. A
 * missing child stops the lookups at once and raises a NullPointerException naming that view's ID.
 * When all are found, the final fields are set once through the private constructor.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.zallalio.common.widget.SquareImageView;
import com.fentedor.mediclientcbd.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemUploadVideoListLayoutBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView ivAvloading;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final SquareRelativeLayout rlRoot;

  @NonNull
  public final ShapeTextView tvUploadfail;

  private ItemUploadVideoListLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull AVLoadingIndicatorView ivAvloading, @NonNull ImageView ivDelete,
      @NonNull SquareImageView ivImage, @NonNull ImageView ivVideoPlay,
      @NonNull SquareRelativeLayout rlRoot, @NonNull ShapeTextView tvUploadfail) {
    this.rootView = rootView;
    this.ivAvloading = ivAvloading;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.rlRoot = rlRoot;
    this.tvUploadfail = tvUploadfail;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public SquareRelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemUploadVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadVideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent contributes only layout params. The root is
    // attached below if attachToParent is set.
    View root = inflater.inflate(R.layout.item_upload_video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadVideoListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always carries the ID being searched, so a break lands after the block with the first
    // missing view's ID ready to report.
    missingId: {
      id = R.id.iv_avloading;
      // findChildViewById looks below rootView, never at rootView itself, and yields null when
      // nothing has this ID. A view of a different class throws ClassCastException on assignment.
      AVLoadingIndicatorView ivAvloading = ViewBindings.findChildViewById(rootView, id);
      if (ivAvloading == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SquareImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // Cast directly because the root is outside what findChildViewById searches. This throws
      // ClassCastException if the layout root is not a SquareRelativeLayout.
      SquareRelativeLayout rlRoot = (SquareRelativeLayout) rootView;

      id = R.id.tv_uploadfail;
      ShapeTextView tvUploadfail = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadfail == null) {
        break missingId;
      }

      return new ItemUploadVideoListLayoutBinding((SquareRelativeLayout) rootView, ivAvloading,
          ivDelete, ivImage, ivVideoPlay, rlRoot, tvUploadfail);
    }
    // Example: if iv_video_play is absent while the three earlier views exist, id equals
    // R.id.iv_video_play here. The message then ends with that name, and tv_uploadfail is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
