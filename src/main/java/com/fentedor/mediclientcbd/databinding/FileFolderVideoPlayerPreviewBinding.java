/*
 * Wraps the file_folder_video_player_preview layout, whose single required child is the video_view
 * player. inflate builds the tree and calls bind, which either returns a holder with that player
 * or throws naming video_view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

public final class FileFolderVideoPlayerPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Player found under R.id.video_view, typed as IjkVideoView.
   */
  @NonNull
  public final IjkVideoView videoView;

  private FileFolderVideoPlayerPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileFolderVideoPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileFolderVideoPlayerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attaching is requested, the addView call does
    // it.
    View root = inflater.inflate(R.layout.file_folder_video_player_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileFolderVideoPlayerPreviewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // With one lookup, the only id that can reach the error is video_view.
    missingId: {
      id = R.id.video_view;
      IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new FileFolderVideoPlayerPreviewBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
