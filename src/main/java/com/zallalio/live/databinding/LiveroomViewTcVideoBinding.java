/*
 * Binds liveroom_view_tc_video, a layout merged straight into a parent the caller supplies rather
 * than inflated as a standalone tree. inflate adds the layout's children to parent and then binds
 * parent itself, so getRoot returns that parent. bind resolves the kick-out button, the two
 * loading views and the TXCloudVideoView in order, and throws naming the first missing ID.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LiveroomViewTcVideoBinding {
  /**
   * Typed as plain View rather than a layout class, because the root is whatever container the
   * views were merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnKickOut;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final ImageView loadingImageview;

  @NonNull
  public final TXCloudVideoView videoPlayer;

  private LiveroomViewTcVideoBinding(@NonNull View rootView, @NonNull Button btnKickOut,
      @NonNull FrameLayout loadingBackground, @NonNull ImageView loadingImageview,
      @NonNull TXCloudVideoView videoPlayer) {
    this.rootView = rootView;
    this.btnKickOut = btnKickOut;
    this.loadingBackground = loadingBackground;
    this.loadingImageview = loadingImageview;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only overload: the layout needs a parent to inflate into.
   */
  @NonNull
  public static LiveroomViewTcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so no separate addView is
    // needed, and it is parent, not the inflated view, that goes to bind.
    inflater.inflate(R.layout.liveroom_view_tc_video, parent);
    return bind(parent);
  }

  @NonNull
  public static LiveroomViewTcVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_kick_out;
      Button btnKickOut = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut == null) {
        break missingId;
      }

      id = R.id.loading_background;
      FrameLayout loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loading_imageview;
      ImageView loadingImageview = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageview == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Tencent's TXCloudVideoView; the view with ID video_player must be that class, or the
      // assignment throws ClassCastException.
      TXCloudVideoView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new LiveroomViewTcVideoBinding(rootView, btnKickOut, loadingBackground,
          loadingImageview, videoPlayer);
    }
    // Example: if parent holds no loading_imageview, the third lookup breaks and the message names
    // that ID's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
