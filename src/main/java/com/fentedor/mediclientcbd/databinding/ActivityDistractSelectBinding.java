/*
 * Gives typed access to the activity_distract_select layout: a CommonTitleBarView under titleBar
 * and an XRecyclerView under xRecyclerView, both in a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds the two views by id and builds the holder. getRoot returns
 * the root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CommonTitleBarView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityDistractSelectBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarView titleBar;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private ActivityDistractSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarView titleBar, @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistractSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistractSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. Any attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_distract_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistractSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Both ids are camel case, titleBar and xRecyclerView. A layout using other spellings fails
    // here, and the message names the first absent one.
    missingId: {
      id = R.id.titleBar;
      CommonTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so another root type throws ClassCastException.
      return new ActivityDistractSelectBinding((ConstraintLayout) rootView, titleBar, xRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
