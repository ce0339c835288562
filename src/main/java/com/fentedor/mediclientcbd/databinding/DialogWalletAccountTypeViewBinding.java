/*
 * Binds the dialog_wallet_account_type_view layout and exposes its tv_bank_card, tv_cancel and
 * tv_zfb text views under a LinearLayout root. inflate creates the view tree and passes its root
 * to bind. bind looks up the three children by id and either returns a binding whose fields are
 * all non-null or throws.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogWalletAccountTypeViewBinding {
  private final LinearLayout rootView;

  public final TextView tvBankCard;

  public final TextView tvCancel;

  public final TextView tvZfb;

  private DialogWalletAccountTypeViewBinding(LinearLayout rootView,
      TextView tvBankCard, TextView tvCancel, TextView tvZfb) {
    this.rootView = rootView;
    this.tvBankCard = tvBankCard;
    this.tvCancel = tvCancel;
    this.tvZfb = tvZfb;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogWalletAccountTypeViewBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static DialogWalletAccountTypeViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wallet_account_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWalletAccountTypeViewBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If tv_bank_card and tv_cancel are present but tv_zfb is missing, id ends as R.id.tv_zfb and
    // the exception names it. The views already found are discarded.
    missingId: {
      id = R.id.tv_bank_card;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_zfb;
      TextView tvZfb = ViewBindings.findChildViewById(rootView, id);
      if (tvZfb == null) {
        break missingId;
      }

      return new DialogWalletAccountTypeViewBinding((LinearLayout) rootView, tvBankCard, tvCancel,
          tvZfb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
