/*
 * Wraps the TRTC main screen's layout, whose top view is a LinearLayout, and exposes no child
 * fields. bind only checks and casts the root, so it never fails on a missing child.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

public final class AppActivityTrtcMainBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppActivityTrtcMainBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityTrtcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityTrtcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_trtc_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityTrtcMainBinding bind(@NonNull View rootView) {
    // An explicit null check, because this bind performs no lookups that would fail first. The
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout or a subclass of it throws ClassCastException here.
    return new AppActivityTrtcMainBinding((LinearLayout) rootView);
  }
}
