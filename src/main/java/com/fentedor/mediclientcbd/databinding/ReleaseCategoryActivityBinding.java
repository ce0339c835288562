/*
 * Binds the release_category_activity layout, a LinearLayout root holding one XRecyclerView,
 * rv_category. Callers inflate through either overload or pass an existing root to bind. Both
 * routes share bind's single lookup and throw a NullPointerException when rv_category is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ReleaseCategoryActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvCategory;

  private ReleaseCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvCategory) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.release_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseCategoryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is checked, so id equals rv_category whenever the error path runs.
      id = R.id.rv_category;
      XRecyclerView rvCategory = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      return new ReleaseCategoryActivityBinding((LinearLayout) rootView, rvCategory);
    }
    // The thrown message joins the fixed prefix with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
