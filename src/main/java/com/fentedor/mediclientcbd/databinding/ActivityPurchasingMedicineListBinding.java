/*
 * Gives typed access to the views of the medicine-list purchasing screen, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind, which
 * callers can also call directly on an existing root. bind looks up the children in alphabetical
 * id order, wrapping three included sections (distributor contrast, cart and top bar) in their own
 * binding objects. The instance is built only when every lookup succeeds; otherwise the first
 * absent id is reported in a NullPointerException.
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

import androidx.viewbinding.ViewBindings;
import topbar.TopBarBinding;

public final class ActivityPurchasingMedicineListBinding {
  /**
   * Layout root returned by getRoot; bind casts it to ConstraintLayout, so a differently typed
   * root fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDistributorContrastViewBinding distributorContrastView;

  /**
   * Binding for the included cart section, obtained by binding the view found under layout_cart.
   */
  @NonNull
  public final IncludeMedicineCartViewBinding layoutCart;

  @NonNull
  public final XRecyclerView rvServices;

  @NonNull
  public final XRecyclerView rvTypes;

  /**
   * Comes from a binding class in the topbar package, bound on the view found under top_bar like
   * the other includes.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityPurchasingMedicineListBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPurchasingMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; when attachToParent is
    // set, the root is added to parent below instead.
    View root = inflater.inflate(R.layout.activity_purchasing_medicine_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingMedicineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // Each failed lookup breaks to the statement after this block, where id still names the lookup
    // that failed.
    missingId: {
      id = R.id.distributor_contrast_view;
      View distributorContrastView = ViewBindings.findChildViewById(rootView, id);
      if (distributorContrastView == null) {
        break missingId;
      }
      // Binding an include runs that section's own lookups, so a child missing inside it throws
      // from this call before later ids are checked.
      IncludeDistributorContrastViewBinding binding_distributorContrastView = IncludeDistributorContrastViewBinding.bind(distributorContrastView);

      id = R.id.layout_cart;
      View layoutCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutCart == null) {
        break missingId;
      }
      IncludeMedicineCartViewBinding binding_layoutCart = IncludeMedicineCartViewBinding.bind(layoutCart);

      id = R.id.rv_services;
      XRecyclerView rvServices = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_types;
      XRecyclerView rvTypes = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopBarBinding.bind works on the included view, not on rootView, so its children are
      // searched only within the top bar.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActivityPurchasingMedicineListBinding((ConstraintLayout) rootView,
          binding_distributorContrastView, binding_layoutCart, rvServices, rvTypes, binding_topBar,
          tvEmpty);
    }
    // getResourceName gives the id in "package:type/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
