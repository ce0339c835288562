/*
 * Wraps the item_wallet_lhp_head layout: a circular icon, a freezes LinearLayout, a freeze
 * RelativeLayout, and available, freeze, name, total and total-value text views, all under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which resolves the eight
 * children by id in a fixed order. The first child not found stops the lookups, and its resource
 * name goes into a thrown NullPointerException; the binding is built only when all eight are
 * found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletLhpHeadBinding {
  private final LinearLayout rootView;

  public final CircleImageView icIcon;

  public final LinearLayout llFreezes;

  public final RelativeLayout rlFreeze;

  public final TextView tvAvailable;

  public final TextView tvFreeze;

  public final TextView tvName;

  public final TextView tvTotal;

  public final TextView tvTotalValue;

  private ItemWalletLhpHeadBinding(LinearLayout rootView,
      CircleImageView icIcon, LinearLayout llFreezes,
      RelativeLayout rlFreeze, TextView tvAvailable, TextView tvFreeze,
      TextView tvName, TextView tvTotal, TextView tvTotalValue) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.llFreezes = llFreezes;
    this.rlFreeze = rlFreeze;
    this.tvAvailable = tvAvailable;
    this.tvFreeze = tvFreeze;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletLhpHeadBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemWalletLhpHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_lhp_head, parent, false);
    // attachToParent true with a null parent throws at addView, so this flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletLhpHeadBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ic_icon;
      CircleImageView icIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.ll_freezes;
      // Cast to LinearLayout, and rl_freeze below to RelativeLayout; a layout that changes either
      // container's class fails with ClassCastException, not the missing-view message.
      LinearLayout llFreezes = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFreezes == null) {
        break missingId;
      }

      id = R.id.rl_freeze;
      RelativeLayout rlFreeze = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFreeze == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_freeze;
      TextView tvFreeze = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last lookup: if only tv_totalValue is absent, the seven views found earlier are dropped
      // and the message names tv_totalValue.
      id = R.id.tv_totalValue;
      TextView tvTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new ItemWalletLhpHeadBinding((LinearLayout) rootView, icIcon, llFreezes, rlFreeze,
          tvAvailable, tvFreeze, tvName, tvTotal, tvTotalValue);
    }
    // getResourceName expands the int id to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
