/*
 * Binds the five BindView fields of BuyOrderActivity to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window decor view. Each
 * lookup fails if the view is missing or has another type, naming the field in the error.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class BuyOrderActivity_ViewBinding implements Unbinder {
    private BuyOrderActivity target;

    public BuyOrderActivity_ViewBinding(BuyOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyOrderActivity_ViewBinding(BuyOrderActivity target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
        target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", StateButton.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BuyOrderActivity target = this.target;
        // Because target is cleared on the first unbind, a second call throws instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mLlChat = null;
        target.mBtnBuy = null;

        target.tvChat = null;

        target.llBottom = null;

    }
}
