/*
 * Wraps a layout whose root is itself a SwipeBackLayout and that has no child fields, so binding
 * only checks and casts the root.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.R;
import com.zallalio.common.res.swipeback.SwipeBackLayout;

public final class SwipebackLayoutBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  private SwipebackLayoutBinding(@NonNull SwipeBackLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipebackLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself, and a null root throws a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a SwipeBackLayout.
    return new SwipebackLayoutBinding((SwipeBackLayout) rootView);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when asked.
    View root = inflater.inflate(R.layout.swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
