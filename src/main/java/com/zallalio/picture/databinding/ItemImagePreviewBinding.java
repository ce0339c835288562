/*
 * Binds the item_image_preview layout, a FrameLayout root holding one PhotoView, so code can reach
 * that view as ivPreview. inflate builds the tree and calls bind, and bind fails with a
 * NullPointerException naming iv_preview when that child is absent.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;
import com.zallalio.picture.widget.photoview.PhotoView;

import androidx.viewbinding.ViewBindings;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivPreview;

  private ItemImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivPreview) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.iv_preview;
      PhotoView ivPreview = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // The casts throw ClassCastException if the root is not a FrameLayout or the iv_preview view
      // is not a PhotoView.
      return new ItemImagePreviewBinding((FrameLayout) rootView, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
