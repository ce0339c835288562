/*
 * Wraps the RelativeLayout root of liveroom_view_periscope with no child views bound, so the
 * binding offers only getRoot.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.live.R;

public final class LiveroomViewPeriscopeBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LiveroomViewPeriscopeBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomViewPeriscopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomViewPeriscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it afterwards when asked, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.liveroom_view_periscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomViewPeriscopeBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A root that is not a
    // RelativeLayout still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LiveroomViewPeriscopeBinding((RelativeLayout) rootView);
  }
}
