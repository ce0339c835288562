/*
 * Binds item_upload_audio_list_layout, whose root is a SquareRelativeLayout. bind looks up six
 * child views by ID in a fixed order and also exposes the root itself as rlRoot. inflate creates
 * the tree using the parent's layout params, optionally adds it to the parent, and then calls
 * bind. If any child is absent, bind stops at the first one and throws a NullPointerException
 * naming that ID. Otherwise every field is set once in the constructor and stays fixed, since all
 * are final.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.SquareRelativeLayout;
import com.fentedor.mediclientcbd.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ItemUploadAudioListLayoutBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AVLoadingIndicatorView ivPlaying;

  @NonNull
  public final AVLoadingIndicatorView ivUploading;

  @NonNull
  public final ShapeLinearLayout llContainer;

  /**
   * Refers to the same object as rootView. bind casts the root instead of looking it up by ID.
   */
  @NonNull
  public final SquareRelativeLayout rlRoot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ShapeTextView tvUploadfail;

  private ItemUploadAudioListLayoutBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull AVLoadingIndicatorView ivPlaying,
      @NonNull AVLoadingIndicatorView ivUploading, @NonNull ShapeLinearLayout llContainer,
      @NonNull SquareRelativeLayout rlRoot, @NonNull TextView tvDuration,
      @NonNull ShapeTextView tvUploadfail) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPlaying = ivPlaying;
    this.ivUploading = ivUploading;
    this.llContainer = llContainer;
    this.rlRoot = rlRoot;
    this.tvDuration = tvDuration;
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
  public static ItemUploadAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadAudioListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_audio_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadAudioListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break out of this block leaves it holding the ID of
    // the view that was not found.
    missingId: {
      id = R.id.iv_delete;
      // ViewBindings.findChildViewById searches only the views below rootView, not rootView
      // itself, and returns null when the ID is absent. A view found with a different class throws
      // ClassCastException on assignment.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      AVLoadingIndicatorView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.iv_uploading;
      AVLoadingIndicatorView ivUploading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploading == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShapeLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never matches the root itself. This
      // cast and the one in the return throw ClassCastException if the layout root is another
      // type.
      SquareRelativeLayout rlRoot = (SquareRelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_uploadfail;
      ShapeTextView tvUploadfail = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadfail == null) {
        break missingId;
      }

      return new ItemUploadAudioListLayoutBinding((SquareRelativeLayout) rootView, ivDelete,
          ivPlaying, ivUploading, llContainer, rlRoot, tvDuration, tvUploadfail);
    }
    // Example: if ll_container is absent, id still holds R.id.ll_container here, so the message
    // ends with that resource name. tv_duration and tv_uploadfail are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
