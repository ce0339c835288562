/*
 * Wraps R.layout.media_toobar_camera_button, whose root view is itself the RippleToggleButton, so
 * bind has no children to look up. bind only checks the view for null and casts it, and getRoot
 * and mediaBarButtonCamera return the same object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import org.wordpress.aztec.toolbar.RippleToggleButton;

public final class MediaToobarCameraButtonBinding implements ViewBinding {
  @NonNull
  private final RippleToggleButton rootView;

  @NonNull
  public final RippleToggleButton mediaBarButtonCamera;

  private MediaToobarCameraButtonBinding(@NonNull RippleToggleButton rootView,
      @NonNull RippleToggleButton mediaBarButtonCamera) {
    this.rootView = rootView;
    this.mediaBarButtonCamera = mediaBarButtonCamera;
  }

  @Override
  @NonNull
  public RippleToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaToobarCameraButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaToobarCameraButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the button itself rather than parent, and bind then casts
    // that view. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.media_toobar_camera_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaToobarCameraButtonBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException even though the parameter is marked
    // @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RippleToggleButton; the same reference is
    // then stored as both root and field.
    RippleToggleButton mediaBarButtonCamera = (RippleToggleButton) rootView;

    return new MediaToobarCameraButtonBinding((RippleToggleButton) rootView, mediaBarButtonCamera);
  }
}
