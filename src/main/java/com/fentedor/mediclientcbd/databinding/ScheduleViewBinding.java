/*
 * Holds typed references to the views of the schedule_view layout. inflate builds that layout and
 * passes its root to bind, which finds a text view and two plain views by id and stores them with
 * the ConstraintLayout root. An instance exists only when all three lookups succeed, so callers
 * can use the fields without null checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ScheduleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScheduleContent;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; the same holds for
   * vScheduleLine.
   */
  @NonNull
  public final View vScheduleCircle;

  @NonNull
  public final View vScheduleLine;

  private ScheduleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScheduleContent, @NonNull View vScheduleCircle,
      @NonNull View vScheduleLine) {
    this.rootView = rootView;
    this.tvScheduleContent = tvScheduleContent;
    this.vScheduleCircle = vScheduleCircle;
    this.vScheduleLine = vScheduleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns the layout's own root, not
    // parent, for bind to use.
    View root = inflater.inflate(R.layout.schedule_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_schedule_content;
      TextView tvScheduleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleContent == null) {
        break missingId;
      }

      id = R.id.v_schedule_circle;
      View vScheduleCircle = ViewBindings.findChildViewById(rootView, id);
      if (vScheduleCircle == null) {
        break missingId;
      }

      id = R.id.v_schedule_line;
      View vScheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (vScheduleLine == null) {
        break missingId;
      }

      return new ScheduleViewBinding((ConstraintLayout) rootView, tvScheduleContent,
          vScheduleCircle, vScheduleLine);
    }
    // Reached only by a break; id names the view that was not found, and a NullPointerException
    // carrying its resource name replaces a half-built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
