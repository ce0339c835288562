/*
 * Wraps the item_wallet_eth_head layout: a circular icon plus name, total and total-value text
 * views under a LinearLayout root. inflate creates the tree and always hands it to bind, which
 * resolves each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletEthHeadBinding {
  private final LinearLayout rootView;

  public final CircleImageView icIcon;

  public final TextView tvName;

  public final TextView tvTotal;

  public final TextView tvTotalValue;

  private ItemWalletEthHeadBinding(LinearLayout rootView,
      CircleImageView icIcon, TextView tvName, TextView tvTotal,
      TextView tvTotalValue) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.tvTotalValue = tvTotalValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletEthHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletEthHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned object is always the
    // inflated root and not the parent; attaching happens below instead.
    View root = inflater.inflate(R.layout.item_wallet_eth_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletEthHeadBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ic_icon;
      CircleImageView icIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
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

      // If only this last view is missing, the three views found before it are discarded and the
      // message names tv_totalValue.
      id = R.id.tv_totalValue;
      TextView tvTotalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose top element has another type
      // fails at this point even when all four children were found.
      return new ItemWalletEthHeadBinding((LinearLayout) rootView, icIcon, tvName, tvTotal,
          tvTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
