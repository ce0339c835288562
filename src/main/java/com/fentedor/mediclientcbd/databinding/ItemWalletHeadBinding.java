/*
 * Wraps the item_wallet_head layout: a LinearLayout root, exposed both as getRoot() and as
 * llWalletLhp, holding date and title text views. bind resolves the two text views by id and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletHeadBinding {
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; bind assigns it from rootView by cast.
   */
  public final LinearLayout llWalletLhp;

  public final TextView tvDate;

  public final TextView tvTitle;

  private ItemWalletHeadBinding(LinearLayout rootView,
      LinearLayout llWalletLhp, TextView tvDate, TextView tvTitle) {
    this.rootView = rootView;
    this.llWalletLhp = llWalletLhp;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletHeadBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // Taken before any lookup and without a null check, so a root of another type throws
      // ClassCastException here before any id is checked; id is still unassigned at this point,
      // which Java allows because every break below follows an assignment.
      LinearLayout llWalletLhp = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWalletHeadBinding((LinearLayout) rootView, llWalletLhp, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
