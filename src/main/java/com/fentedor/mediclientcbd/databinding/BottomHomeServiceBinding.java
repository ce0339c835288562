/*
 * Binds the bottom_home_service layout: a LinearLayout root holding two ImageViews and a plain
 * View under the id line. inflate builds the tree, then bind fetches the three children by id and
 * returns them in one holder with final fields, or throws if one is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class BottomHomeServiceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImageLeft;

  @NonNull
  public final ImageView ivImageRight;

  /**
   * Typed as View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View line;

  private BottomHomeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImageLeft, @NonNull ImageView ivImageRight, @NonNull View line) {
    this.rootView = rootView;
    this.ivImageLeft = ivImageLeft;
    this.ivImageRight = ivImageRight;
    this.line = line;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root; attaching happens below
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_home_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomHomeServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image_left;
      ImageView ivImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_image_right;
      ImageView ivImageRight = ViewBindings.findChildViewById(rootView, id);
      if (ivImageRight == null) {
        break missingId;
      }

      // Checked last, so if both an image and line are missing, the message names the image id.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BottomHomeServiceBinding((LinearLayout) rootView, ivImageLeft, ivImageRight, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
