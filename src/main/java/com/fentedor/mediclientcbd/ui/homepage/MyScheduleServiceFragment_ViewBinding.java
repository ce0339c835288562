/*
 * Binds the fragment's two lists and its empty-text view from the inflated layout, and clears
 * those fields again on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class MyScheduleServiceFragment_ViewBinding implements Unbinder {
    private MyScheduleServiceFragment target;

    public MyScheduleServiceFragment_ViewBinding(MyScheduleServiceFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing from the layout or has a
        // different view type, so the layout must keep these three ids.
        target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", XRecyclerView.class);
        target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        MyScheduleServiceFragment target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvServices = null;
        target.rvTypes = null;
        target.tvEmpty = null;
    }
}
