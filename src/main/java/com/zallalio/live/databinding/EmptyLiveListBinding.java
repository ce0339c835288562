/*
 * Binds the empty live-list layout, whose root LinearLayout is itself the retry view. No child
 * lookups are done, so no view can be reported missing, and the same view object backs both
 * getRoot and emptyRetryView.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.live.R;

public final class EmptyLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyRetryView;

  private EmptyLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyRetryView) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLiveListBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message "rootView" before the casts below
    // are reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyRetryView is the root itself, so setting visibility or a listener on it affects the
    // whole layout.
    LinearLayout emptyRetryView = (LinearLayout) rootView;

    return new EmptyLiveListBinding((LinearLayout) rootView, emptyRetryView);
  }
}
