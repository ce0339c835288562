/*
 * Binds the views of AppUpdateActivity's layout into its fields by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * throws if the id is missing or the view has the wrong type, so the layout must contain all five
 * views.
 */
package com.fentedor.mediclientcbd.ui.update;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private AppUpdateActivity target;

    public AppUpdateActivity_ViewBinding(AppUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppUpdateActivity_ViewBinding(AppUpdateActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.btnLater = Utils.findRequiredViewAsType(source, R.id.btn_later, "field 'btnLater'", StateButton.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", StateButton.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        AppUpdateActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.btnLater = null;
        target.btnUpdate = null;
        target.line = null;
    }
}
