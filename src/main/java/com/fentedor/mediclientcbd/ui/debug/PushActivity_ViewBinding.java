/*
 * Links the token text, copy text, alias list and submit button of a PushActivity by id, and
 * clears all four links on unbind.
 */
package com.fentedor.mediclientcbd.ui.debug;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  public PushActivity_ViewBinding(PushActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PushActivity_ViewBinding(PushActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, naming the field in
    // the message.
    target.txtToken = Utils.findRequiredViewAsType(source, R.id.tv_alias_token, "field 'txtToken'", TextView.class);
    target.txtCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'txtCopy'", TextView.class);
    target.rvAliasList = Utils.findRequiredViewAsType(source, R.id.rv_alias_list, "field 'rvAliasList'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    PushActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToken = null;
    target.txtCopy = null;
    target.rvAliasList = null;
    target.btnSubmit = null;
  }
}
