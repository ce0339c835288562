/*
 * Binds the include_bar_chart_alert_line layout, whose ConstraintLayout root holds a LinearLayout,
 * two plain Views, a TextView and an ImageView, and exposes each as a public final field. bind
 * checks the five children in the order layout_alert, line_bottom, line_top, tv_set_alert,
 * view_line. It builds the instance only after all of them are found, and both inflate overloads
 * end in that same bind call.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeBarChartAlertLineBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; a root of another type
   * throws ClassCastException there.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout layoutAlert;

  public final View lineBottom;

  public final View lineTop;

  public final TextView tvSetAlert;

  /**
   * Declared as an ImageView, so the layout must put an ImageView or a subclass at view_line, or
   * the assignment in bind throws ClassCastException.
   */
  public final ImageView viewLine;

  private IncludeBarChartAlertLineBinding(ConstraintLayout rootView, LinearLayout layoutAlert,
      View lineBottom, View lineTop, TextView tvSetAlert, ImageView viewLine) {
    this.rootView = rootView;
    this.layoutAlert = layoutAlert;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvSetAlert = tvSetAlert;
    this.viewLine = viewLine;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeBarChartAlertLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBarChartAlertLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_bar_chart_alert_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBarChartAlertLineBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.layout_alert;
      // findChildViewById is generic, so its result is cast to LinearLayout on assignment; a view
      // of the wrong class at this id throws ClassCastException rather than the missing-view
      // error.
      LinearLayout layoutAlert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlert == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_set_alert;
      TextView tvSetAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlert == null) {
        break missingId;
      }

      id = R.id.view_line;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new IncludeBarChartAlertLineBinding((ConstraintLayout) rootView, layoutAlert,
          lineBottom, lineTop, tvSetAlert, viewLine);
    }
    // With line_top absent the block exits there and the message names line_top; tv_set_alert and
    // view_line are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
