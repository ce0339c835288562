/*
 * Binds the container view found by id to the target's llWebParent field, and clears it on unbind;
 * the one-argument constructor binds against the window's decor view, and a second unbind throws
 * IllegalStateException because the target is nulled on the first.
 */
package com.fentedor.mediclientcbd.ui.signing;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class SigningWebSettings_ViewBinding implements Unbinder {
    private SigningWebSettings target;

    public SigningWebSettings_ViewBinding(SigningWebSettings target) {
        this(target, target.getWindow().getDecorView());
    }

    public SigningWebSettings_ViewBinding(SigningWebSettings target, View source) {
        this.target = target;

        target.llWebParent = Utils.findRequiredViewAsType(source, R.id.container, "field 'llWebParent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SigningWebSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWebParent = null;
    }
}
