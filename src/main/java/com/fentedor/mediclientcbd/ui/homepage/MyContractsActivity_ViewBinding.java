/*
 * Looks up the views of MyContractsActivity and assigns them to its fields when it is constructed,
 * and sets those fields back to null in unbind. Each instance binds one activity and can be
 * unbound once.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class MyContractsActivity_ViewBinding implements Unbinder {
    private MyContractsActivity target;

    public MyContractsActivity_ViewBinding(MyContractsActivity target) {
        // The window's decor view is the root of the lookup, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyContractsActivity_ViewBinding(
            MyContractsActivity target,
            View source
    ) {
        this.target = target;

        target.rvContracts = Utils.findRequiredViewAsType(
                source,
                R.id.rv_contracts,
                "field 'rvContracts'",
                XRecyclerView.class
        );
    }

    @Override
    public void unbind() {
        MyContractsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field, so a second unbind call throws instead of clearing
        // the fields again.
        this.target = null;

        target.rvContracts = null;
    }
}
