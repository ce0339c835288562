/*
 * Binds activity_compare_medicine_list, a ConstraintLayout screen with two XRecyclerView lists, a
 * TextView and three included layouts. bind walks six ids in a fixed order and wraps the include
 * roots for distributor_contrast_view, layout_cart and top_bar in
 * IncludeDistributorContrastViewBinding, IncludeMedicineCartViewBinding and TopBarBinding, so
 * callers reach the views inside them through those nested objects. The instance is built only if
 * all six are found; otherwise bind throws and names the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCompareMedicineListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDistributorContrastViewBinding distributorContrastView;

  /**
   * Named after the layout_cart id, but it holds the IncludeMedicineCartViewBinding built from
   * that include, not the view itself.
   */
  @NonNull
  public final IncludeMedicineCartViewBinding layoutCart;

  @NonNull
  public final XRecyclerView rvServices;

  @NonNull
  public final XRecyclerView rvTypes;

  /**
   * Looked up as top_bar here, whereas ActivityChannelLayoutBinding and
   * ActivityCommentDetailBinding use top_bar_view; each binding looks up the id its own layout
   * declares.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCompareMedicineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDistributorContrastViewBinding distributorContrastView,
      @NonNull IncludeMedicineCartViewBinding layoutCart, @NonNull XRecyclerView rvServices,
      @NonNull XRecyclerView rvTypes, @NonNull TopBarBinding topBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.distributorContrastView = distributorContrastView;
    this.layoutCart = layoutCart;
    this.rvServices = rvServices;
    this.rvTypes = rvTypes;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompareMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompareMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate and bind share one contract: whatever view bind receives must be a ConstraintLayout
    // containing all six ids, so bind can also be called on a tree inflated elsewhere from this
    // layout.
    View root = inflater.inflate(R.layout.activity_compare_medicine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompareMedicineListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Only the include's root is checked for presence here; this lookup does not check the views
      // inside it.
      id = R.id.distributor_contrast_view;
      View distributorContrastView = ViewBindings.findChildViewById(rootView, id);
      if (distributorContrastView == null) {
        break missingId;
      }
      IncludeDistributorContrastViewBinding binding_distributorContrastView = IncludeDistributorContrastViewBinding.bind(distributorContrastView);

      id = R.id.layout_cart;
      View layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }
      IncludeMedicineCartViewBinding binding_layoutCart = IncludeMedicineCartViewBinding.bind(layoutCart);

      id = R.id.rv_services;
      XRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_types;
      XRecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rvServices and rvTypes are both XRecyclerView, so their order in this call must follow the
      // constructor's parameters, or the two lists would be swapped with no compile error.
      return new ActivityCompareMedicineListBinding((ConstraintLayout) rootView,
          binding_distributorContrastView, binding_layoutCart, rvServices, rvTypes, binding_topBar,
          tvEmpty);
    }
    // getResourceName gives the full form, e.g. "com.fentedor.mediclientcbd:id/tv_empty" for a
    // missing tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
