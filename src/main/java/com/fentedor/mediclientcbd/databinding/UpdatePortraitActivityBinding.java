/*
 * Binds the update_portrait_activity layout, whose LinearLayout root holds a single PhotoView.
 * inflate builds the tree and passes its root to bind. bind returns an object only when the
 * PhotoView with id iv_portrait is found below that root; otherwise it throws a
 * NullPointerException naming that id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.picture.widget.photoview.PhotoView;
import com.fentedor.mediclientcbd.R;

public final class UpdatePortraitActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView ivPortrait;

  private UpdatePortraitActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView ivPortrait) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePortraitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePortraitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.update_portrait_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePortraitActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single required view, a failure here always reports iv_portrait.
      id = R.id.iv_portrait;
      PhotoView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new UpdatePortraitActivityBinding((LinearLayout) rootView, ivPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
