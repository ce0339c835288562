/*
 * Connects SetBirthdayActivity's tvBirthday field to the view with id tv_birthday. The view is
 * looked up in the given source, or by default in the window's decor view; unbind clears both the
 * field and the stored target.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class SetBirthdayActivity_ViewBinding implements Unbinder {
  private SetBirthdayActivity target;

  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetBirthdayActivity_ViewBinding(SetBirthdayActivity target, View source) {
    this.target = target;

    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
  }

  @Override
  public void unbind() {
    SetBirthdayActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBirthday = null;
  }
}
