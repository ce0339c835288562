/*
 * Binds the recycler view with id rv_list into FreezeListActivity.mRecyclerView, looking in the
 * activity's decor view, and clears it on unbind; a second unbind throws.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class FreezeListActivity_ViewBinding implements Unbinder {
    private FreezeListActivity target;

    public FreezeListActivity_ViewBinding(FreezeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if rv_list is absent or is not an XRecyclerView.
     */
    public FreezeListActivity_ViewBinding(FreezeListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        FreezeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
