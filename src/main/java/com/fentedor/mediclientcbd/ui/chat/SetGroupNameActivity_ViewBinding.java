/*
 * Wires edt_groupName and iv_delete to SetGroupNameActivity's fields and nulls them on unbind. A
 * missing or wrongly typed view makes the constructor throw. Calling unbind twice throws
 * IllegalStateException because target is already null.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class SetGroupNameActivity_ViewBinding implements Unbinder {
  private SetGroupNameActivity target;

  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target, View source) {
    this.target = target;

    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_groupName, "field 'edtGroupName'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtGroupName = null;
    target.ivDelete = null;
  }
}
