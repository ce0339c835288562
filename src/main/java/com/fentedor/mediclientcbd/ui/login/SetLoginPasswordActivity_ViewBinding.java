/*
 * Binds the password screen's two password fields and confirm button by id and releases them on
 * unbind. The one-argument constructor looks them up in the window's decor view, so the content
 * view must already be set.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class SetLoginPasswordActivity_ViewBinding implements Unbinder {
  private SetLoginPasswordActivity target;

  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetLoginPasswordActivity_ViewBinding(SetLoginPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type, for example if the confirm button were not a StateButton.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtAgainPassword = Utils.findRequiredViewAsType(source, R.id.edt_again_password, "field 'edtAgainPassword'", EditText.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
  }

  @Override
  public void unbind() {
    SetLoginPasswordActivity target = this.target;
    // Calling unbind a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtAgainPassword = null;
    target.btnDetermine = null;
  }
}
