/*
 * Wraps the item_wallet_freeze_list layout: four text views, tv1, date, total and unlock time,
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which requires every
 * child and names the first absent id, in lookup order, in a thrown NullPointerException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletFreezeListBinding {
  private final LinearLayout rootView;

  public final TextView tv1;

  public final TextView tvDate;

  public final TextView tvTotal;

  public final TextView tvUnlockTime;

  private ItemWalletFreezeListBinding(LinearLayout rootView, TextView tv1,
      TextView tvDate, TextView tvTotal, TextView tvUnlockTime) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvTotal = tvTotal;
    this.tvUnlockTime = tvUnlockTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletFreezeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletFreezeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, so bind searches the right tree;
    // the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_wallet_freeze_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletFreezeListBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // Looked up first, so if tv1 and tv_date are both missing the message names tv1 only.
      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unlockTime;
      TextView tvUnlockTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTime == null) {
        break missingId;
      }

      return new ItemWalletFreezeListBinding((LinearLayout) rootView, tv1, tvDate, tvTotal,
          tvUnlockTime);
    }
    // Only reached through a break, because the block ends in a return; id then holds the id whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
