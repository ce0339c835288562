/*
 * Holds the views of the video player activity layout: a RelativeLayout root with one IjkVideoView
 * child. inflate builds the views and passes the root to bind. bind finds the video view by id,
 * builds the holder, and throws when that view is missing.
 */
package com.dalbebex.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbebex.video.player.R;
import com.dalbebex.video.player.player.IjkVideoView;

public final class VideoPlayerActivityBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final IjkVideoView videoView;

  private VideoPlayerActivityBinding(RelativeLayout rootView, IjkVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.video_view;
      // The generic lookup casts its result to IjkVideoView, so a view with this id of another
      // class throws ClassCastException instead of being treated as missing.
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new VideoPlayerActivityBinding((RelativeLayout) rootView, videoView);
    }
    // Only reachable when the video_view lookup returned null, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
