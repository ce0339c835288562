/*
 * Binds the red-packet pay dialog's views to fields of the given RedPacketPayDialogFragment by
 * looking up each ID inside the source view, and clears those fields again on unbind. The
 * constructor needs a source view that already holds every listed ID, since each lookup is
 * required. Unbind works once per binding, after which the fragment's view fields are null.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

public class RedPacketPayDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; set to null by the first unbind, which is how a
   * second call is detected.
   */
  private RedPacketPayDialogFragment target;

  public RedPacketPayDialogFragment_ViewBinding(RedPacketPayDialogFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the ID is missing from source
    // or the view is not of the given class, so layout changes must keep these IDs and types.
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.rlPayPwd = Utils.findRequiredViewAsType(source, R.id.rl_payPwd, "field 'rlPayPwd'", RelativeLayout.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", StateButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'mPasswordView'", GridPasswordView.class);
    target.tvRedPacketType = Utils.findRequiredViewAsType(source, R.id.tv_redPacketType, "field 'tvRedPacketType'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketPayDialogFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPay = null;
    target.rlPayPwd = null;
    target.rlLoading = null;
    target.btnPay = null;
    target.ivClose = null;
    target.mPasswordView = null;
    target.tvRedPacketType = null;
    target.tvBalance = null;
    target.tvTotalPrice = null;
    target.tvUnit = null;
  }
}
