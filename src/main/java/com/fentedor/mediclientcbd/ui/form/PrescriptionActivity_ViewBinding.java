/*
 * Binds PrescriptionActivity's container layout and bottom button by view ID, looking them up in
 * the window's decor view when no source view is given. unbind clears both fields and can run only
 * once.
 */
package com.fentedor.mediclientcbd.ui.form;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public class PrescriptionActivity_ViewBinding implements Unbinder {
  private PrescriptionActivity target;

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrescriptionActivity_ViewBinding(PrescriptionActivity target, View source) {
    this.target = target;

    target.llWebParent = Utils.findRequiredViewAsType(source, R.id.container, "field 'llWebParent'", LinearLayout.class);
    target.takeBtn = Utils.findRequiredViewAsType(source, R.id.stv_take, "field 'takeBtn'", ShapeTextView.class);
  }

  @Override
  public void unbind() {
    PrescriptionActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebParent = null;
    target.takeBtn = null;
  }
}
