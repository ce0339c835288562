/*
 * Gives typed access to a layout with a ConstraintLayout root holding a TextView and a plain View.
 * inflate builds the tree detached, adds it to the parent only when asked, and hands it to bind.
 * bind finds both children by id, tv_legend first, and throws with the resource name of the first
 * one missing.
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

public final class LayoutPieChartDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLegend;

  /**
   * Typed as a plain View, so any view class under view_legend is accepted without a cast failure.
   */
  @NonNull
  public final View viewLegend;

  private LayoutPieChartDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLegend, @NonNull View viewLegend) {
    this.rootView = rootView;
    this.tvLegend = tvLegend;
    this.viewLegend = viewLegend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPieChartDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Inflating with attachToRoot false keeps the
    // returned view as the layout's own root.
    View root = inflater.inflate(R.layout.layout_pie_chart_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieChartDetailItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_legend;
      TextView tvLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend == null) {
        break missingId;
      }

      id = R.id.view_legend;
      View viewLegend = ViewBindings.findChildViewById(rootView, id);
      if (viewLegend == null) {
        break missingId;
      }

      return new LayoutPieChartDetailItemBinding((ConstraintLayout) rootView, tvLegend, viewLegend);
    }
    // Example: if tv_legend is present but view_legend is absent, id still holds R.id.view_legend
    // and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
