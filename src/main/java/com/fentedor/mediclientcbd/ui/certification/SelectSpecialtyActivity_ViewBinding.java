/*
 * Binds SelectSpecialtyActivity's rvSpecialty field to the view with id rv_specialty, and sets it
 * to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SelectSpecialtyActivity_ViewBinding implements Unbinder {
  private SelectSpecialtyActivity target;

  public SelectSpecialtyActivity_ViewBinding(SelectSpecialtyActivity target) {
    // With no root view given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSpecialtyActivity_ViewBinding(SelectSpecialtyActivity target, View source) {
    this.target = target;

    target.rvSpecialty = Utils.findRequiredViewAsType(source, R.id.rv_specialty, "field 'rvSpecialty'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectSpecialtyActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecialty = null;
  }
}
