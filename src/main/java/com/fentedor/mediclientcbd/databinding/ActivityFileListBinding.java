/*
 * Binds the activity_file_list layout, whose LinearLayout root contains a single FrameLayout with
 * id mFragment. inflate creates the tree and calls bind. bind finds that FrameLayout and wraps
 * both views, or throws a NullPointerException with the resource name of mFragment when it is
 * absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mFragment;

  private ActivityFileListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mFragment) {
    this.rootView = rootView;
    this.mFragment = mFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      // The search covers the views beneath rootView, so a root that itself carries the id
      // mFragment does not satisfy this lookup.
      FrameLayout mFragment = ViewBindings.findChildViewById(rootView, R.id.mFragment);
      if (mFragment == null) {
        id = R.id.mFragment;
        break missingId;
      }
      // Casting to LinearLayout means a layout whose root is another type fails here with a
      // ClassCastException.
      return new ActivityFileListBinding((LinearLayout) rootView, mFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
