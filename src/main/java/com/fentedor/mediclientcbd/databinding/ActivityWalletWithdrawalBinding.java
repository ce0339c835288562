/*
 * Gives typed access to the views of the activity_wallet_withdrawal layout: a StateButton, an
 * EditText and eight TextViews under a LinearLayout root. inflate builds the layout and delegates
 * to bind, and bind can also be called on an existing tree. bind resolves the ten ids in
 * declaration order and stops at the first missing one, throwing a NullPointerException that
 * carries that id's resource name. Because of this, a partly bound instance is never returned.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityWalletWithdrawalBinding implements ViewBinding {
  /**
   * Value returned by getRoot; bind requires the given root to be a LinearLayout because of its
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnWithdrawal;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvEstimate;

  @NonNull
  public final TextView tvEstimateLink;

  @NonNull
  public final TextView tvPaymentAccount;

  @NonNull
  public final TextView tvTaxation;

  @NonNull
  public final TextView tvTaxationLink;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUsableAmount;

  /**
   * Reached only from bind, after all ten lookups have produced non-null views.
   */
  private ActivityWalletWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnWithdrawal, @NonNull EditText edtAmount, @NonNull TextView tv1,
      @NonNull TextView tvEstimate, @NonNull TextView tvEstimateLink,
      @NonNull TextView tvPaymentAccount, @NonNull TextView tvTaxation,
      @NonNull TextView tvTaxationLink, @NonNull TextView tvTip, @NonNull TextView tvUsableAmount) {
    this.rootView = rootView;
    this.btnWithdrawal = btnWithdrawal;
    this.edtAmount = edtAmount;
    this.tv1 = tv1;
    this.tvEstimate = tvEstimate;
    this.tvEstimateLink = tvEstimateLink;
    this.tvPaymentAccount = tvPaymentAccount;
    this.tvTaxation = tvTaxation;
    this.tvTaxationLink = tvTaxationLink;
    this.tvTip = tvTip;
    this.tvUsableAmount = tvUsableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_withdrawal, parent, false);
    // With attachToParent true, a null parent makes this line throw NullPointerException.
    // Inflation always passes false, so the root is added here at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletWithdrawalBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. When a lookup fails it still holds that id, and the
    // error path reads it.
    int id;
    // A break out of this labeled block skips the constructor and lands on the error path. The
    // only normal exit is the return inside the block.
    missingId: {
      id = R.id.btn_withdrawal;
      // The lookup result is cast to the declared type by this assignment, so a view with this id
      // but an unrelated class fails with ClassCastException instead of returning null.
      StateButton btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.edt_amount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_estimate;
      TextView tvEstimate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimate == null) {
        break missingId;
      }

      id = R.id.tv_estimate_link;
      TextView tvEstimateLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateLink == null) {
        break missingId;
      }

      id = R.id.tv_paymentAccount;
      TextView tvPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccount == null) {
        break missingId;
      }

      id = R.id.tv_taxation;
      TextView tvTaxation = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxation == null) {
        break missingId;
      }

      id = R.id.tv_taxation_link;
      TextView tvTaxationLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxationLink == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_usableAmount;
      TextView tvUsableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableAmount == null) {
        break missingId;
      }

      // Every lookup above has passed by the time this line runs, so each argument is non-null.
      return new ActivityWalletWithdrawalBinding((LinearLayout) rootView, btnWithdrawal, edtAmount,
          tv1, tvEstimate, tvEstimateLink, tvPaymentAccount, tvTaxation, tvTaxationLink, tvTip,
          tvUsableAmount);
    }
    // Example: if only tv_tip is missing, the first eight ids pass, id holds the tv_tip id, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
