/*
 * Wraps one bank list row: inflate builds the row from its layout resource and passes the root to
 * bind, which requires a single text child and fails with that child's resource name if it is
 * absent. The root must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectBankListLayoutBinding {
  private final LinearLayout rootView;

  public final TextView tvBankName;

  private ItemSelectBankListLayoutBinding(LinearLayout rootView,
      TextView tvBankName) {
    this.rootView = rootView;
    this.tvBankName = tvBankName;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectBankListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectBankListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_bank_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectBankListLayoutBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because id is assigned before the lookup, after the break it still names the view that was
      // not found, here tv_bankName, which getResourceName then turns into a readable name for the
      // message.
      id = R.id.tv_bankName;
      TextView tvBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new ItemSelectBankListLayoutBinding((LinearLayout) rootView, tvBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
