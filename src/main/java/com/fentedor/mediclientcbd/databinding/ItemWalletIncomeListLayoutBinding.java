/*
 * Wraps the item_wallet_income_list_layout layout: date, name, price and tallage text views and a
 * ShapeTextView label under a LinearLayout root. inflate builds the tree, optionally adds it to
 * the parent, then passes the root to bind. bind finds the five children by id one after another
 * and either returns the full binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletIncomeListLayoutBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  public final ShapeTextView tvLabel;

  public final TextView tvName;

  public final TextView tvPrice;

  public final TextView tvTallage;

  private ItemWalletIncomeListLayoutBinding(LinearLayout rootView,
      TextView tvDate, ShapeTextView tvLabel, TextView tvName,
      TextView tvPrice, TextView tvTallage) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTallage = tvTallage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletIncomeListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWalletIncomeListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from returning the parent, which bind would then search and
    // cast instead of the item's own root.
    View root = inflater.inflate(R.layout.item_wallet_income_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletIncomeListLayoutBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    // Each lookup overwrites id first, so the value read after the block is always the id of the
    // lookup that failed.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      ShapeTextView tvLabel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.tv_tallage;
      TextView tvTallage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTallage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast of the root to LinearLayout can
      // still throw ClassCastException if the root has a different type.
      return new ItemWalletIncomeListLayoutBinding((LinearLayout) rootView, tvDate, tvLabel, tvName,
          tvPrice, tvTallage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
