/*
 * Links RegSetNickNameActivity's three annotated fields to views in its layout by id and clears
 * them again on unbind. Each lookup is required, so a missing id or a view of the wrong type fails
 * when binding happens rather than later.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class RegSetNickNameActivity_ViewBinding implements Unbinder {
    private RegSetNickNameActivity target;

    public RegSetNickNameActivity_ViewBinding(RegSetNickNameActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegSetNickNameActivity_ViewBinding(RegSetNickNameActivity target, View source) {
        this.target = target;

        // The string is used in the error message when the id is absent or the view is not an
        // EditText.
        target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickName'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
    }

    @Override
    public void unbind() {
        RegSetNickNameActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.edtNickName = null;
        target.ivDelete = null;
        target.btnDetermine = null;
    }
}
