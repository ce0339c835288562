/*
 * Binds the pop_videoplay layout, exposing its single required IjkVideoView as videoView under a
 * LinearLayout root; inflate creates the view tree and bind checks that the video view is present
 * before building the object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dalbebex.video.player.player.IjkVideoView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PopVideoplayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IjkVideoView videoView;

  /**
   * Only bind calls this, and only once the child lookup has returned a non-null view, so
   * videoView is never null on a constructed binding.
   */
  private PopVideoplayBinding(LinearLayout rootView, IjkVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopVideoplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopVideoplayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_videoplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopVideoplayBinding bind(View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      // The same id is reused for the failure message, so a layout without video_view produces
      // "Missing required view with ID: " followed by that resource's full name.
      id = R.id.video_view;
      IjkVideoView videoView = (IjkVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PopVideoplayBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
