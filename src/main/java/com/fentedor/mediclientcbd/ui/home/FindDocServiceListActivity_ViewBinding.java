/*
 * Binds the activity's two list views by id and clears them again. The one-argument constructor
 * searches from the window's decor view. findRequiredViewAsType fails when an id is missing or its
 * view has another type.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class FindDocServiceListActivity_ViewBinding implements Unbinder
{
    private FindDocServiceListActivity target;
    public FindDocServiceListActivity_ViewBinding(FindDocServiceListActivity target)
    {
        this(target,target.getWindow().getDecorView());
    }
    @Override
    public void unbind()
    {
        FindDocServiceListActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.xRecyclerView = null;
        target.xRefreshLayout = null;
    }
    public FindDocServiceListActivity_ViewBinding(FindDocServiceListActivity target,View source)
    {
        this.target = target;
        target.xRecyclerView = Utils.findRequiredViewAsType(source,R.id.xRecyclerView,"field 'xRecyclerView'",XRecyclerView.class);
        target.xRefreshLayout = Utils.findRequiredViewAsType(source,R.id.xRefreshLayout,"field 'xRefreshLayout'",XRefreshLayout.class);
    }
}
