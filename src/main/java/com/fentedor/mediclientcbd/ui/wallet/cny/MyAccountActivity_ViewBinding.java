/*
 * Assigns the list and add button of a MyAccountActivity from the layout by id with ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type. unbind sets
 * both fields back to null.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

/**
 * 我的银行卡
 */
public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mBtnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'mBtnAdd'", StateButton.class);
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // Throws if called again after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mBtnAdd = null;
    }
}
