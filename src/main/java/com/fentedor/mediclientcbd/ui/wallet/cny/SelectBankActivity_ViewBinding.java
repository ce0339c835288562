/*
 * Binds the mXRecyclerView of a SelectBankActivity by id with ButterKnife's
 * findRequiredViewAsType, which throws if the view is missing or is not an XRecyclerView, and
 * nulls it in unbind.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

/**
 * 选择银行
 */
public class SelectBankActivity_ViewBinding implements Unbinder {
    private SelectBankActivity target;

    public SelectBankActivity_ViewBinding(SelectBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectBankActivity_ViewBinding(SelectBankActivity target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectBankActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
    }
}
