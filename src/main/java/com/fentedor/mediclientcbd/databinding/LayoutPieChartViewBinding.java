/*
 * Gives typed access to a ConstraintLayout whose children include a guideline, a PieChartView, two
 * CardViews, a LinearLayout, two ImageViews and seven TextViews. inflate creates the tree without
 * attaching it, adds it to the parent only when asked, and always returns through bind. bind
 * resolves all fourteen children by id in a fixed order and builds the binding only if every one
 * is found. Otherwise it throws naming the first id that came back null. The fields are final and
 * set once, so they keep referring to the views found at bind time.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chart.PieChartView;

public final class LayoutPieChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineVertical;

  @NonNull
  public final ImageView icLeftArrow;

  @NonNull
  public final ImageView icRightArrow;

  @NonNull
  public final CardView layoutLeft;

  @NonNull
  public final LinearLayout layoutPieCenterView;

  @NonNull
  public final CardView layoutRight;

  @NonNull
  public final PieChartView pieChartView;

  @NonNull
  public final TextView tvLeftData;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvPieCenterData;

  @NonNull
  public final TextView tvPieCenterTitle;

  @NonNull
  public final TextView tvRightData;

  @NonNull
  public final TextView tvRightTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Private and called only from bind after all lookups succeed, so none of the fourteen fields
   * can be null.
   */
  private LayoutPieChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineVertical, @NonNull ImageView icLeftArrow,
      @NonNull ImageView icRightArrow, @NonNull CardView layoutLeft,
      @NonNull LinearLayout layoutPieCenterView, @NonNull CardView layoutRight,
      @NonNull PieChartView pieChartView, @NonNull TextView tvLeftData,
      @NonNull TextView tvLeftTitle, @NonNull TextView tvPieCenterData,
      @NonNull TextView tvPieCenterTitle, @NonNull TextView tvRightData,
      @NonNull TextView tvRightTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.guideLineVertical = guideLineVertical;
    this.icLeftArrow = icLeftArrow;
    this.icRightArrow = icRightArrow;
    this.layoutLeft = layoutLeft;
    this.layoutPieCenterView = layoutPieCenterView;
    this.layoutRight = layoutRight;
    this.pieChartView = pieChartView;
    this.tvLeftData = tvLeftData;
    this.tvLeftTitle = tvLeftTitle;
    this.tvPieCenterData = tvPieCenterData;
    this.tvPieCenterTitle = tvPieCenterTitle;
    this.tvRightData = tvRightData;
    this.tvRightTitle = tvRightTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPieChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build params against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPieChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the tree. attachToParent true calls addView on parent,
    // which then must not be null.
    View root = inflater.inflate(R.layout.layout_pie_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPieChartViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // A labeled block lets any failed lookup jump past the constructor to the error path with id
    // still naming that lookup.
    missingId: {
      // Lookups run in alphabetical order of id name. This order decides which id is reported when
      // several views are missing.
      id = R.id.guide_line_vertical;
      // A Guideline draws nothing, yet it is still a required lookup here and its absence aborts
      // the bind.
      Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVertical == null) {
        break missingId;
      }

      id = R.id.ic_left_arrow;
      ImageView icLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (icLeftArrow == null) {
        break missingId;
      }

      id = R.id.ic_right_arrow;
      ImageView icRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (icRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_left;
      CardView layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_pie_center_view;
      LinearLayout layoutPieCenterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPieCenterView == null) {
        break missingId;
      }

      id = R.id.layout_right;
      CardView layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a view under pie_chart_view that is not a
      // PieChartView throws ClassCastException rather than breaking out.
      id = R.id.pie_chart_view;
      PieChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.tv_left_data;
      TextView tvLeftData = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftData == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_pie_center_data;
      TextView tvPieCenterData = ViewBindings.findChildViewById(rootView, id);
      if (tvPieCenterData == null) {
        break missingId;
      }

      id = R.id.tv_pie_center_title;
      TextView tvPieCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPieCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_data;
      TextView tvRightData = ViewBindings.findChildViewById(rootView, id);
      if (tvRightData == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      TextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. Any other root type throws here even with every
      // child present.
      return new LayoutPieChartViewBinding((ConstraintLayout) rootView, guideLineVertical,
          icLeftArrow, icRightArrow, layoutLeft, layoutPieCenterView, layoutRight, pieChartView,
          tvLeftData, tvLeftTitle, tvPieCenterData, tvPieCenterTitle, tvRightData, tvRightTitle,
          tvTips);
    }
    // Example: if every lookup before tv_pie_center_title succeeds and that one returns null, id
    // holds R.id.tv_pie_center_title. getResourceName then yields its
    // package:id/tv_pie_center_title form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
