/*
 * Binds item_view_pager_large_video_image, whose root is a ConstraintLayout holding two image
 * views and a PhotoView found by ID. inflate builds the tree with the parent's layout params,
 * attaches it only on request, and calls bind. bind searches the three children in a fixed order.
 * It returns a binding with all of them, or throws a NullPointerException naming the first ID that
 * is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.picture.widget.photoview.PhotoView;
import com.fentedor.mediclientcbd.R;

public final class ItemViewPagerLargeVideoImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownImage;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as PhotoView, so the view with ID photo_view must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final PhotoView photoView;

  private ItemViewPagerLargeVideoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownImage, @NonNull ImageView ivMore, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivDownImage = ivDownImage;
    this.ivMore = ivMore;
    this.photoView = photoView;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerLargeVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerLargeVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. Attaching is left to the next lines.
    View root = inflater.inflate(R.layout.item_view_pager_large_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerLargeVideoImageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this block leaves it naming the missing
    // view.
    missingId: {
      id = R.id.iv_down_image;
      // findChildViewById looks only among the views below rootView and returns null when the ID
      // is not present.
      ImageView ivDownImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDownImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The root itself is never searched by ID. It is cast here and throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ItemViewPagerLargeVideoImageBinding((ConstraintLayout) rootView, ivDownImage,
          ivMore, photoView);
    }
    // Example: if only photo_view is missing, both image views are found first and id ends as
    // R.id.photo_view. The message then ends with the resource name of photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
