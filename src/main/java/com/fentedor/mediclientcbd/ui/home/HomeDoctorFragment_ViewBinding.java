/*
 * Binds HomeDoctorFragment's nine @BindView fields to views found by id in the inflated layout,
 * and clears them again in unbind. The constructor fills each field with
 * Utils.findRequiredViewAsType, which fails if an id is missing or the view has a different type.
 * unbind nulls the same fields and works only once per binding.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SwitchHomeRoleButton;
import com.fentedor.mediclientcbd.widget.home.HomeFunctionView;

public class HomeDoctorFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private HomeDoctorFragment target;

    public HomeDoctorFragment_ViewBinding(HomeDoctorFragment target, View source) {
        this.target = target;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mSmartRefreshLayout'", XRefreshLayout.class);
        target.llBodyFuncation = Utils.findRequiredViewAsType(source, R.id.ll_home_body, "field 'llBodyFuncation'", HomeFunctionView.class);
        target.btnPerson = Utils.findRequiredViewAsType(source, R.id.btn_person, "field 'btnPerson'", CircleImageView.class);
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
        target.btnCustomer = Utils.findRequiredViewAsType(source, R.id.btn_customer, "field 'btnCustomer'", ImageButton.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageButton.class);
        target.mSwitchRoleButton = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'mSwitchRoleButton'", SwitchHomeRoleButton.class);
        target.ai_layout = Utils.findRequiredViewAsType(source, R.id.ai_layout, "field 'ai_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeDoctorFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind is detected by the check
        // above.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.llBodyFuncation = null;
        target.btnPerson = null;
        target.btnMessage = null;
        target.btnCustomer = null;
        target.btnAdd = null;
        target.btnMore = null;
        target.mSwitchRoleButton = null;
        target.ai_layout = null;
    }
}
