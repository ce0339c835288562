/*
 * Binds InputPasswordFragment's password grid and close icon by id from a given root view and
 * nulls them on unbind. There is no single-argument form, so the fragment must supply its inflated
 * view, and missing or mistyped views make the lookup throw.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

public class InputPasswordFragment_ViewBinding implements Unbinder {
    private InputPasswordFragment target;

    public InputPasswordFragment_ViewBinding(InputPasswordFragment target, View source) {
        this.target = target;

        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'mPasswordView'", GridPasswordView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws because target was already cleared.
        InputPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordView = null;
        target.ivClose = null;
    }
}
