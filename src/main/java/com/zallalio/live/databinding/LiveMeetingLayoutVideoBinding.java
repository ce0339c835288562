/*
 * Binds the live_meeting_layout_video layout to three views: a drag view, a close image and an
 * IjkVideoView from the video player library. inflate builds the tree, bind looks up each child by
 * id, and the private constructor stores them, so every field of an instance is non-null.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.dalbebex.video.player.player.IjkVideoView;

public final class LiveMeetingLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dragView;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final IjkVideoView videoView;

  private LiveMeetingLayoutVideoBinding(@NonNull FrameLayout rootView, @NonNull View dragView,
      @NonNull ImageView ivVideoClose, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivVideoClose = ivVideoClose;
    this.videoView = videoView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeetingLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMeetingLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.live_meeting_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMeetingLayoutVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order drag_view, iv_video_close, video_view, and the first missing one
    // leaves the block with its id still in id; if only video_view is absent, the message names
    // video_view.
    missingId: {
      id = R.id.drag_view;
      View dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LiveMeetingLayoutVideoBinding((FrameLayout) rootView, dragView, ivVideoClose,
          videoView);
    }
    // Converts the recorded id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
