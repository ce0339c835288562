/*
 * Connects the personal database list fragment's recycler view and refresh layout to the views in
 * its inflated layout, and clears those fields again on unbind.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class DataBaseMyListFragment_ViewBinding implements Unbinder {
    private DataBaseMyListFragment target;

    /**
     * Each lookup finds the view by id and casts it to the field's type; it throws if the view is
     * missing or is of another type.
     */
    public DataBaseMyListFragment_ViewBinding(DataBaseMyListFragment target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DataBaseMyListFragment target = this.target;
        // Because target is nulled on the first unbind, a second call throws instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mXRefreshLayout = null;
    }
}
