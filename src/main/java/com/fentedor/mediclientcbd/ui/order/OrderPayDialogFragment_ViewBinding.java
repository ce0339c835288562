/*
 * Binds the ten views of the order payment dialog, including the summary, password and loading
 * panels and the password grid, into the fragment's fields. unbind sets them all back to null.
 * Every lookup is required, so a layout that lacks one of these ids or uses another widget type
 * for it fails when the binding is created, not later when the field is used.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

public class OrderPayDialogFragment_ViewBinding implements Unbinder {
    private OrderPayDialogFragment target;

    public OrderPayDialogFragment_ViewBinding(OrderPayDialogFragment target, View source) {
        // The target is kept so unbind can clear the same fragment's fields; source is the
        // fragment's inflated root view.
        this.target = target;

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
        OrderPayDialogFragment target = this.target;
        // A second unbind throws because the stored target is already null, which makes double
        // unbinding visible rather than silent.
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
