/*
 * Binds the payment screen's price view, mode list, pay button and timeout text into the
 * activity's fields, and nulls them on unbind. Every lookup is required, so a missing id or a
 * wrong widget type fails at bind time.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        // The window's decor view is the search root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tvPrice'", ShowMorePriceTextView.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", StateButton.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeOut'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // Unbinding twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.mXRecyclerView = null;
        target.mBtnPay = null;
        target.tvTimeOut = null;
    }
}
