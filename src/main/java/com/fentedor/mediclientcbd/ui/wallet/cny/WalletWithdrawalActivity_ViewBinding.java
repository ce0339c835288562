/*
 * Binds the eight views of WalletWithdrawalActivity by id, and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument form accepts any root view.
 * Each lookup fails at once if the id is missing or the view has another type, so the activity can
 * use the fields without null checks after binding. unbind reads the target, clears the stored
 * reference first and then nulls each field. A second call finds no target and throws.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class WalletWithdrawalActivity_ViewBinding implements Unbinder {
  private WalletWithdrawalActivity target;

  public WalletWithdrawalActivity_ViewBinding(WalletWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletWithdrawalActivity_ViewBinding(WalletWithdrawalActivity target, View source) {
    this.target = target;

    target.mPaymentAccount = Utils.findRequiredViewAsType(source, R.id.tv_paymentAccount, "field 'mPaymentAccount'", TextView.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'mEdtAmount'", EditText.class);
    target.mUsableAmount = Utils.findRequiredViewAsType(source, R.id.tv_usableAmount, "field 'mUsableAmount'", TextView.class);
    target.mBtnWithdrawal = Utils.findRequiredViewAsType(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", StateButton.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTaxationLink = Utils.findRequiredViewAsType(source, R.id.tv_taxation_link, "field 'tvTaxationLink'", TextView.class);
    target.tvTaxation = Utils.findRequiredViewAsType(source, R.id.tv_taxation, "field 'tvTaxation'", TextView.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletWithdrawalActivity target = this.target;
    // A second unbind ends here, because the reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentAccount = null;
    target.mEdtAmount = null;
    target.mUsableAmount = null;
    target.mBtnWithdrawal = null;
    target.tvTip = null;
    target.tvTaxationLink = null;
    target.tvTaxation = null;
    target.tvEstimate = null;
  }
}
