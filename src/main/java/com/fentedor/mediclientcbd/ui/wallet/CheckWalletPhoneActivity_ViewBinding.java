/*
 * Connects CheckWalletPhoneActivity's confirm button, phone label, code field and code link to
 * their layout ids, and nulls them on unbind. The single-argument constructor looks them up in the
 * activity's decor view, and each lookup throws if a view is absent or of another type.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class CheckWalletPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private CheckWalletPhoneActivity target;

    public CheckWalletPhoneActivity_ViewBinding(CheckWalletPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckWalletPhoneActivity_ViewBinding(CheckWalletPhoneActivity target, View source) {
        this.target = target;

        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckWalletPhoneActivity target = this.target;
        // Unbinding twice throws, since the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDetermine = null;
        target.tvMobile = null;
        target.edtCode = null;
        target.tvCode = null;
    }
}
