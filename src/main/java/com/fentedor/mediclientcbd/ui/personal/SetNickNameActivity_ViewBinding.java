/*
 * Connects SetNickNameActivity's edtNickName field to the EditText with id edt_nickname. The view
 * is looked up in the given source, or by default in the window's decor view; unbind clears both
 * the field and the stored target.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class SetNickNameActivity_ViewBinding implements Unbinder {
  private SetNickNameActivity target;

  public SetNickNameActivity_ViewBinding(SetNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNickNameActivity_ViewBinding(SetNickNameActivity target, View source) {
    this.target = target;

    target.edtNickName = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickName'", EditText.class);
  }

  @Override
  public void unbind() {
    SetNickNameActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNickName = null;
  }
}
