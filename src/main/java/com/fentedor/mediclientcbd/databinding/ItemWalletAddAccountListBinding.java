/*
 * Wraps the item_wallet_add_account_list layout, a LinearLayout root holding a line view and a
 * name TextView. inflate builds the tree and delegates to bind, which checks the children in order
 * and throws a NullPointerException naming the first absent id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemWalletAddAccountListBinding {
  private final LinearLayout rootView;

  public final View line;

  public final TextView tvName;

  private ItemWalletAddAccountListBinding(LinearLayout rootView, View line,
      TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWalletAddAccountListBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against, so
    // the returned root carries no parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  public static ItemWalletAddAccountListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_add_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWalletAddAccountListBinding bind(View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.line;
      // Kept as a plain View with no cast, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWalletAddAccountListBinding((LinearLayout) rootView, line, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
