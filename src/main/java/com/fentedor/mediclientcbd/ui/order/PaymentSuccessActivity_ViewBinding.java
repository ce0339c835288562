/*
 * Binds the payment-success screen's two buttons and three text views into the activity's fields
 * and clears them on unbind. All five lookups are required, so a layout missing one of these ids
 * fails when the binding is made.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
    private PaymentSuccessActivity target;

    public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
        // The activity's decor view serves as the root, so views anywhere in the window are found.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target, View source) {
        this.target = target;

        target.mBtnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'mBtnHome'", StateButton.class);
        target.mBtnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mBtnOrder'", StateButton.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'mTvOrderNo'", TextView.class);
        target.mTvCreteTime = Utils.findRequiredViewAsType(source, R.id.tv_creteTime, "field 'mTvCreteTime'", TextView.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'mTvPayTime'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentSuccessActivity target = this.target;
        // Throws on a second unbind, since the target reference was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnHome = null;
        target.mBtnOrder = null;
        target.mTvOrderNo = null;
        target.mTvCreteTime = null;
        target.mTvPayTime = null;
    }
}
