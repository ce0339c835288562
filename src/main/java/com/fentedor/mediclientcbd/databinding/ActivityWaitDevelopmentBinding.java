/*
 * Binds the activity_wait_development layout, exposing only its LinearLayout root and no child
 * views, so bind does no child lookups.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

public final class ActivityWaitDevelopmentBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWaitDevelopmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitDevelopmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitDevelopmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_wait_development, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitDevelopmentBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no lookup dereferences rootView and casting null does
    // not throw; without it, a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWaitDevelopmentBinding((LinearLayout) rootView);
  }
}
