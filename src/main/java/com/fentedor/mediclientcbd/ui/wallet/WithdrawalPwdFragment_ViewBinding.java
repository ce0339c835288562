/*
 * Looks up the password fragment's four views by id in a supplied root view and stores each one in
 * a field of the fragment, then sets those fields back to null in unbind. The constructor needs
 * the fragment's view tree to already exist, and unbind can succeed only once per binding.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

public class WithdrawalPwdFragment_ViewBinding implements Unbinder {
  private WithdrawalPwdFragment target;

  public WithdrawalPwdFragment_ViewBinding(WithdrawalPwdFragment target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or the view
    // has another type, so a layout change shows up here rather than as a later null.
    target.rlPayPwd = Utils.findRequiredViewAsType(source, R.id.rl_payPwd, "field 'rlPayPwd'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'mPasswordView'", GridPasswordView.class);
  }

  @Override
  public void unbind() {
    WithdrawalPwdFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPayPwd = null;
    target.rlLoading = null;
    target.ivClose = null;
    target.mPasswordView = null;
  }
}
