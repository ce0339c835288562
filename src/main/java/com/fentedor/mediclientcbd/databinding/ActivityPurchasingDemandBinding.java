/*
 * Gives typed access to the views of the purchasing-demand screen layout through one object with
 * final public fields. Both inflate overloads create the layout and pass its root to bind; callers
 * that already have a root view can call bind directly. bind looks up every required child in a
 * fixed order and wraps the two included forms in their own binding objects. It builds the
 * instance only when every lookup succeeds, and otherwise throws naming the first id it could not
 * find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPurchasingDemandBinding {
  /**
   * The layout's top-level view, handed out by getRoot; bind casts the root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by IncludeFormMediaAddBinding.bind on the include's root, so the included form's own
   * children are reached through this object rather than through this class.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final NormalOptionView novPurchasingDemand;

  @NonNull
  public final LinearLayout purchasingLayout;

  @NonNull
  public final XRecyclerView recyclerList;

  @NonNull
  public final ShapeTextView stvSend;

  private ActivityPurchasingDemandBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
      @NonNull NormalOptionView novPurchasingDemand, @NonNull LinearLayout purchasingLayout,
      @NonNull XRecyclerView recyclerList, @NonNull ShapeTextView stvSend) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.novPurchasingDemand = novPurchasingDemand;
    this.purchasingLayout = purchasingLayout;
    this.recyclerList = recyclerList;
    this.stvSend = stvSend;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasingDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller must add it to
    // a window or container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasingDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; parent only supplies layout params, and attaching is done explicitly below when
    // asked.
    View root = inflater.inflate(R.layout.activity_purchasing_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasingDemandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping construction; id then still
    // holds the value of the lookup that failed.
    missingId: {
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view, so a child missing there
      // throws from that call before the remaining ids here are checked.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.nov_purchasing_demand;
      NormalOptionView novPurchasingDemand = (NormalOptionView) ViewBindings.findChildViewById(rootView, id);
      if (novPurchasingDemand == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, so when several are absent only the first in this
      // order is reported: if both purchasing_layout and stv_send are absent, the message names
      // purchasing_layout.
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

      id = R.id.stv_send;
      ShapeTextView stvSend = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      return new ActivityPurchasingDemandBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
          binding_includeFormPerinfo, novPurchasingDemand, purchasingLayout, recyclerList, stvSend);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the exception
    // message carries a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
