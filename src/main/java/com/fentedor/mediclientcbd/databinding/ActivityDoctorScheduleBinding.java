/*
 * Exposes the two views of the activity_doctor_schedule layout, an XRecyclerView and an
 * XRefreshLayout, through typed final fields. inflate creates the tree and passes it to bind,
 * which looks up both ids. A layout lacking either view therefore cannot produce a binding.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityDoctorScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id is written in camel case, R.id.xRecyclerView, so the field name matches it unchanged.
   */
  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityDoctorScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, goes to bind; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.activity_doctor_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names xRecyclerView.
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Searched from rootView, not from inside the recycler view, so this lookup does not depend
      // on how the two views are nested.
      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      return new ActivityDoctorScheduleBinding((LinearLayout) rootView, xRecyclerView,
          xRefreshLayout);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
