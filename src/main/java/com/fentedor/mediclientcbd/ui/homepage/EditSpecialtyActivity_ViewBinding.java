/*
 * Binds rvSpecialty of EditSpecialtyActivity to the XRecyclerView with id rv_specialty, and clears
 * it on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class EditSpecialtyActivity_ViewBinding implements Unbinder {
  private EditSpecialtyActivity target;

  public EditSpecialtyActivity_ViewBinding(EditSpecialtyActivity target) {
    // Searches from the window's decor view, the root of everything the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  public EditSpecialtyActivity_ViewBinding(EditSpecialtyActivity target, View source) {
    this.target = target;

    target.rvSpecialty = Utils.findRequiredViewAsType(source, R.id.rv_specialty, "field 'rvSpecialty'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EditSpecialtyActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpecialty = null;
  }
}
