/*
 * Wraps the item_wallet_home_head_list_layout layout: a circular icon, a dot image, name, price
 * and valuation text views, and a ShapeTextView for withdrawal, all under a LinearLayout root.
 * Both inflate methods funnel into bind, which looks up the six children in a fixed order and
 * builds the binding only when each one is present. A missing child stops the lookups at once, and
 * its resource name is reported in a NullPointerException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletHomeHeadListLayoutBinding {
  private final LinearLayout rootView;

  public final CircleImageView icIcon;

  public final ImageView ivDot;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvValuation;

  public final ShapeTextView tvWithdrawal;

  private ItemWalletHomeHeadListLayoutBinding(LinearLayout rootView,
      CircleImageView icIcon, ImageView ivDot, TextView tvName,
      TextView tvPrice, TextView tvValuation,
      ShapeTextView tvWithdrawal) {
    this.rootView = rootView;
    this.icIcon = icIcon;
    this.ivDot = ivDot;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvValuation = tvValuation;
    this.tvWithdrawal = tvWithdrawal;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletHomeHeadListLayoutBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root then has no parent to resolve
    // its layout attributes against.
    return inflate(inflater, null, false);
  }

  public static ItemWalletHomeHeadListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_home_head_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletHomeHeadListLayoutBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; with ic_icon present but iv_dot and
      // tv_price absent, the search stops at iv_dot and the message names only iv_dot.
      id = R.id.ic_icon;
      CircleImageView icIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_valuation;
      TextView tvValuation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValuation == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      // Typed as ShapeTextView, so the layout must declare that class for tv_withdrawal, or the
      // cast fails with ClassCastException instead of the missing-view message.
      ShapeTextView tvWithdrawal = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      return new ItemWalletHomeHeadListLayoutBinding((LinearLayout) rootView, icIcon, ivDot, tvName,
          tvPrice, tvValuation, tvWithdrawal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
