/*
 * Binds the two password fields, their delete icons and the confirm button of
 * ResetPasswordActivity, and clears them on unbind.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the layout is set.
     */
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view type makes findRequiredViewAsType throw, naming the quoted
     * field.
     */
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
        this.target = target;

        target.edtPassword1 = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword1'", EditText.class);
        target.edtPassword2 = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtPassword2'", EditText.class);
        target.ivDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'ivDelete1'", ImageView.class);
        target.ivDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'ivDelete2'", ImageView.class);
        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
    }

    /**
     * Nulls the target before clearing the fields, so a repeated unbind throws instead of running
     * twice.
     */
    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edtPassword1 = null;
        target.edtPassword2 = null;
        target.ivDelete1 = null;
        target.ivDelete2 = null;
        target.btnDetermine = null;
    }
}
