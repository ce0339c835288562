/*
 * Binds the express number and express company inputs and the send button of the delivery screen
 * to the activity's fields by resource id, and sets them back to null on unbind. A second unbind
 * call throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class DeliverGoodsActivity_ViewBinding implements Unbinder {
    private DeliverGoodsActivity target;

    public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity activity) {
        // Uses the window decor view as the root, so the ids are searched in the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public DeliverGoodsActivity_ViewBinding(DeliverGoodsActivity target, View source) {
        this.target = target;
        target.mEdtExpressNo = Utils.findRequiredViewAsType(source, R.id.edt_expressNo, "field 'mEdtExpressNo'", EditText.class);
        target.mEdtExpressCompany = Utils.findRequiredViewAsType(source, R.id.edt_expressCompany, "field 'mEdtExpressCompany'", EditText.class);
        target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    }

    @Override
    public void unbind() {
        // Local copy lets the fields be cleared after the binding's own reference is dropped.
        DeliverGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, any repeat unbind fails the check above.
        this.target = null;
        target.mEdtExpressNo = null;
        target.mEdtExpressCompany = null;
        target.mBtnSend = null;
    }
}
