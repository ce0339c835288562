/*
 * Binds the view_visit_event layout: an ImageView and a nested LinearLayout, both found by id
 * under a LinearLayout root. Each inflate overload passes its newly inflated root to bind. bind is
 * the only path to the private constructor, so no returned object has a null view. A missing id
 * ends in a NullPointerException that carries the id's resource name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ViewVisitEventBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LinearLayout llVisitEvent;

  private ViewVisitEventBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowUp,
      @NonNull LinearLayout llVisitEvent) {
    this.rootView = rootView;
    this.ivArrowUp = ivArrowUp;
    this.llVisitEvent = llVisitEvent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVisitEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVisitEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_visit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind gets the root that was just added to parent. It does not
    // get parent itself, so lookups stay inside this layout.
    return bind(root);
  }

  @NonNull
  public static ViewVisitEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      // ll_visit_event is typed as LinearLayout, and it is a separate child from the root, which
      // is also a LinearLayout. The two fields never refer to the same view.
      id = R.id.ll_visit_event;
      LinearLayout llVisitEvent = ViewBindings.findChildViewById(rootView, id);
      if (llVisitEvent == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must itself be a LinearLayout or this
      // cast throws ClassCastException.
      return new ViewVisitEventBinding((LinearLayout) rootView, ivArrowUp, llVisitEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
