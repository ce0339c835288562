/*
 * ButterKnife binder that looks up the password grid in the source view (the decor view by
 * default) and assigns it to the activity. unbind nulls it and drops the activity reference, and
 * calling unbind again throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
    private SetPayPasswordActivity target;

    public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target, View source) {
        this.target = target;

        target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'mPasswordView'", GridPasswordView.class);
    }

    @Override
    public void unbind() {
        SetPayPasswordActivity target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPasswordView = null;
    }
}
