/*
 * Connects the district activity's list view to its field with Butter Knife. The one-argument
 * constructor searches the window's decor view. The two-argument constructor finds the required
 * view by id and assigns it. unbind clears both the field and the stored target.
 */
package com.fentedor.mediclientcbd.ui.personal.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class DistractSelectActivity_ViewBinding implements Unbinder {
  private DistractSelectActivity target;

  public DistractSelectActivity_ViewBinding(DistractSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistractSelectActivity_ViewBinding(DistractSelectActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DistractSelectActivity target = this.target;
    // Because the first unbind sets the target to null, any later unbind call throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
