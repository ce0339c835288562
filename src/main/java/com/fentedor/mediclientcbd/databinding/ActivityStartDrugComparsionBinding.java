/*
 * Exposes the views of the activity_start_drug_comparsion layout as typed fields. These include a
 * nested TopBarBinding for the included top bar and a second reference, viewRoot, to the
 * LinearLayout root itself. inflate builds the tree and calls bind. bind looks up six child ids in
 * order and throws a NullPointerException naming the first one that is missing; if all are found,
 * it builds the binding once.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;
import com.zallalio.common.res.widget.ShapeTextView;

import topbar.TopBarBinding;

/**
 * Binds R.layout.activity_start_drug_comparsion. ShapeTextView here is the
 * com.zallalio.common.res.widget class, so the layout must declare that type.
 */
public final class ActivityStartDrugComparsionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout llTotalMedicial;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView rvBasicInfo;

  /**
   * Nested binding over the view found under top_bar, made by TopBarBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final ShapeTextView tvBasicInfo;

  @NonNull
  public final TextView tvTotalMedicial;

  /**
   * Same object that getRoot returns; bind sets it from the cast root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private ActivityStartDrugComparsionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout llTotalMedicial, @NonNull RecyclerView mRecyclerView,
      @NonNull RecyclerView rvBasicInfo, @NonNull TopBarBinding topBar,
      @NonNull ShapeTextView tvBasicInfo, @NonNull TextView tvTotalMedicial,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.llTotalMedicial = llTotalMedicial;
    this.mRecyclerView = mRecyclerView;
    this.rvBasicInfo = rvBasicInfo;
    this.topBar = topBar;
    this.tvBasicInfo = tvBasicInfo;
    this.tvTotalMedicial = tvTotalMedicial;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartDrugComparsionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartDrugComparsionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_start_drug_comparsion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartDrugComparsionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run ll_total_medicial, mRecyclerView, rv_basic_info, top_bar, tv_basic_info,
    // tv_total_medicial, and id tracks the current one. So if rv_basic_info and top_bar are both
    // missing, the error names rv_basic_info.
    missingId: {
      id = R.id.ll_total_medicial;
      ShapeLinearLayout llTotalMedicial = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMedicial == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_basic_info;
      RecyclerView rvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBasicInfo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar is bound as soon as it is found, before the remaining two ids are checked;
      // anything thrown inside TopBarBinding.bind passes straight out of this method.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_basic_info;
      ShapeTextView tvBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_medicial;
      TextView tvTotalMedicial = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMedicial == null) {
        break missingId;
      }

      // viewRoot needs no lookup, so it can't trigger the missing-id path; the cast requires the
      // root to be a LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ActivityStartDrugComparsionBinding((LinearLayout) rootView, llTotalMedicial,
          mRecyclerView, rvBasicInfo, binding_topBar, tvBasicInfo, tvTotalMedicial, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
