/*
 * Fills MoneyMakingAssistantActivity's two view fields from the layout and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root.
 */
package com.fentedor.mediclientcbd.ui.extension;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class MoneyMakingAssistantActivity_ViewBinding implements Unbinder {
    private MoneyMakingAssistantActivity target;

    public MoneyMakingAssistantActivity_ViewBinding(MoneyMakingAssistantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoneyMakingAssistantActivity_ViewBinding(MoneyMakingAssistantActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change fails here rather than later.
        target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MoneyMakingAssistantActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mXRefreshLayout = null;
        target.mXRecyclerView = null;
    }
}
