/*
 * ButterKnife binder that finds the pay-password row in the source view (the decor view by
 * default) and stores it on the activity. unbind nulls the field and the activity reference, and a
 * second unbind throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class PayManagerActivity_ViewBinding implements Unbinder {
    private PayManagerActivity target;

    public PayManagerActivity_ViewBinding(PayManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayManagerActivity_ViewBinding(PayManagerActivity target, View source) {
        this.target = target;

        target.rlPayPwd = Utils.findRequiredViewAsType(source, R.id.rl_payPwd, "field 'rlPayPwd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PayManagerActivity target = this.target;
        // The reference is null after the first unbind, which makes repeated calls fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPayPwd = null;
    }
}
