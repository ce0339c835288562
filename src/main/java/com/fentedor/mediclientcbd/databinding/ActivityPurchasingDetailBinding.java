/*
 * Gives typed access to the views of the purchasing-detail screen layout through one object with
 * final public fields. Both inflate overloads create the layout and hand its root to bind, which
 * callers may also use on a root they already hold. bind resolves the children in a fixed order
 * and wraps the included media-detail and person-info forms in their own bindings. It constructs
 * the instance only after every lookup succeeds, and otherwise throws naming the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPurchasingDetailBinding {
  /**
   * Top-level view of the layout returned by getRoot; bind casts the root to LinearLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included media-detail form, created from the include's root so its children
   * are reached through it.
   */
  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetail;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final NormalOptionView novPurchasingDemand;

  @NonNull
  public final LinearLayout purchasingLayout;

  @NonNull
  public final XRecyclerView recyclerList;

  private ActivityPurchasingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetail,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
      @NonNull NormalOptionView novPurchasingDemand, @NonNull LinearLayout purchasingLayout,
      @NonNull XRecyclerView recyclerList) {
    this.rootView = rootView;
    this.includeFormMediaDetail = includeFormMediaDetail;
    this.includeFormPerinfo = includeFormPerinfo;
    this.novPurchasingDemand = novPurchasingDemand;
    this.purchasingLayout = purchasingLayout;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent
    // only contributes layout params until it is added explicitly below.
    View root = inflater.inflate(R.layout.activity_purchasing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the value that was not found,
    // and control falls through to the throw.
    missingId: {
      id = R.id.include_form_media_detail;
      View includeFormMediaDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaDetail == null) {
        break missingId;
      }
      // The nested bind checks the included form's own children and may throw on its own before
      // the later ids in this method are looked up.
      IncludeFormMediaDetailBinding binding_includeFormMediaDetail = IncludeFormMediaDetailBinding.bind(includeFormMediaDetail);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      // This layout reuses the id nov_purchasing_demand, so code shared with the demand screen can
      // address the option view under the same name.
      id = R.id.nov_purchasing_demand;
      NormalOptionView novPurchasingDemand = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novPurchasingDemand == null) {
        break missingId;
      }

      id = R.id.purchasing_layout;
      LinearLayout purchasingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (purchasingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      XRecyclerView recyclerList = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      return new ActivityPurchasingDetailBinding((LinearLayout) rootView, binding_includeFormMediaDetail,
          binding_includeFormPerinfo, novPurchasingDemand, purchasingLayout, recyclerList);
    }
    // The resource name, in "package:type/name" form, makes the error identify which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
