/*
 * Wires an AddAccountZfbActivity's edtName, edtAccount and btnAdd fields to their views by id in
 * the constructor and clears them again in unbind. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws if a view is absent or has the wrong type.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * 添加支付宝
 */
public class AddAccountZfbActivity_ViewBinding implements Unbinder {
    private AddAccountZfbActivity target;

    public AddAccountZfbActivity_ViewBinding(AddAccountZfbActivity target) {
        // The one-argument form searches the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AddAccountZfbActivity_ViewBinding(AddAccountZfbActivity target, View source) {
        this.target = target;

        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    }

    @Override
    public void unbind() {
        AddAccountZfbActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtName = null;
        target.edtAccount = null;
        target.btnAdd = null;
    }
}
