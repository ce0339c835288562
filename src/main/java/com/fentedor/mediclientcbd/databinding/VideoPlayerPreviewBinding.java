/*
 * Binds the video_player_preview layout: two ImageViews and an IjkVideoView found by id below a
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind runs the
 * three lookups in a fixed order, builds the object only when all three succeed, and otherwise
 * throws a NullPointerException naming the first missing id.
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

import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

public final class VideoPlayerPreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMoreInfo;

  @NonNull
  public final IjkVideoView videoView;

  private VideoPlayerPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivMoreInfo, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMoreInfo = ivMoreInfo;
    this.videoView = videoView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_preview, parent, false);
    // attachToParent true with a null parent fails here, because the inflate call above never
    // attaches the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if iv_close is present but iv_more_info is missing, id holds R.id.iv_more_info when
    // the block is left, and video_view is never looked up. The message then ends with that
    // resource's name in the form package:id/iv_more_info.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more_info;
      ImageView ivMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreInfo == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Cast and construction happen only once all three views are non-null; a non-LinearLayout
      // root throws ClassCastException here.
      return new VideoPlayerPreviewBinding((LinearLayout) rootView, ivClose, ivMoreInfo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
