/*
 * Finds the phone input of the phone-edit screen by id, assigns it to the activity's edtPhone
 * field, and sets that field back to null on unbind; unbind throws if the bindings were already
 * cleared.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.fentedor.mediclientcbd.R;

public class ModifyReceivePhoneActivity_ViewBinding implements Unbinder {
    private ModifyReceivePhoneActivity target;

    public ModifyReceivePhoneActivity_ViewBinding(ModifyReceivePhoneActivity activity) {
        // The decor view is the window's root, so edt_phone is found anywhere in the activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public ModifyReceivePhoneActivity_ViewBinding(ModifyReceivePhoneActivity target, View source) {
        this.target = target;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", AutoDeleteEditText.class);
    }

    @Override
    public void unbind() {
        ModifyReceivePhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;
        target.edtPhone = null;
    }
}
