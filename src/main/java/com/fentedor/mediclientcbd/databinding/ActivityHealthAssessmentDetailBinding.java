/*
 * Binds the activity_health_assessment_detail layout to typed fields. bind finds six required
 * children in order. It wraps the first three in IncludeFormMediaDetailBinding,
 * IncludeFormPersonInfoBinding and IncludeHealthAssessmentDetailBinding, and keeps a divider View,
 * a ShapeTextView and a TextView as plain views. inflate creates the tree and defers to bind. An
 * absent id ends bind with a NullPointerException that names it, so an instance exists only when
 * every child is present.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ActivityHealthAssessmentDetailBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout from the cast in bind; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding around the include_form_media_detail view, giving typed access to that
   * section's children.
   */
  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetail;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail;

  /**
   * Plain View, so the lookup accepts any view type with the line_base_info_more id.
   */
  @NonNull
  public final View lineBaseInfoMore;

  @NonNull
  public final ShapeTextView stvTake;

  @NonNull
  public final TextView tvBaseInfoMore;

  private ActivityHealthAssessmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
      @NonNull IncludeHealthAssessmentDetailBinding includeHealthAssessmentDetail,
      @NonNull View lineBaseInfoMore, @NonNull ShapeTextView stvTake,
      @NonNull TextView tvBaseInfoMore) {
    this.rootView = rootView;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.includeFormPerinfo = includeFormPerinfo;
    this.includeHealthAssessmentDetail = includeHealthAssessmentDetail;
    this.lineBaseInfoMore = lineBaseInfoMore;
    this.stvTake = stvTake;
    this.tvBaseInfoMore = tvBaseInfoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAssessmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_assessment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAssessmentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three include sections are looked up and bound first, then the plain views. If all three
    // includes exist but line_base_info_more does not, id holds R.id.line_base_info_more at the
    // break. The three nested bindings already built are discarded and stv_take and
    // tv_base_info_more are never looked up.
    missingId: {
      id = R.id.include_form_media_detail;
      View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaDetail == null) {
        break missingId;
      }
      IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.include_health_assessment_detail;
      View includeHealthAssessmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeHealthAssessmentDetail == null) {
        break missingId;
      }
      // Bound right after its lookup, so an exception from this nested bind propagates before
      // line_base_info_more is checked.
      IncludeHealthAssessmentDetailBinding binding_includeHealthAssessmentDetail = IncludeHealthAssessmentDetailBinding.bind(includeHealthAssessmentDetail);

      id = R.id.line_base_info_more;
      View lineBaseInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (lineBaseInfoMore == null) {
        break missingId;
      }

      id = R.id.stv_take;
      ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
      if (stvTake == null) {
        break missingId;
      }

      id = R.id.tv_base_info_more;
      TextView tvBaseInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfoMore == null) {
        break missingId;
      }

      // Nested bindings go to the constructor in the same order they were created, followed by the
      // three plain views.
      return new ActivityHealthAssessmentDetailBinding((LinearLayout) rootView,
          binding_includeFormMediaDetail, binding_includeFormPerinfo,
          binding_includeHealthAssessmentDetail, lineBaseInfoMore, stvTake, tvBaseInfoMore);
    }
    // id holds the first missing view here, and its readable resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
