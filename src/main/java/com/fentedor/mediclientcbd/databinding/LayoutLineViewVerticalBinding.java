/*
 * Wraps a layout whose root view is itself a LineView, exposing that one view both through getRoot
 * and as yAlertLine. The inflate overloads create the tree and then call bind. bind does no child
 * lookups: it only checks for null and casts, so a root of any other type fails with
 * ClassCastException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chart.LineView;

public final class LayoutLineViewVerticalBinding implements ViewBinding {
  @NonNull
  private final LineView rootView;

  @NonNull
  public final LineView yAlertLine;

  private LayoutLineViewVerticalBinding(@NonNull LineView rootView, @NonNull LineView yAlertLine) {
    this.rootView = rootView;
    this.yAlertLine = yAlertLine;
  }

  @Override
  @NonNull
  public LineView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLineViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLineViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_line_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLineViewVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // yAlertLine and rootView end up as the same object, because the layout has no separate child
    // to look up.
    LineView yAlertLine = (LineView) rootView;

    return new LayoutLineViewVerticalBinding((LineView) rootView, yAlertLine);
  }
}
