/*
 * Binds SelectDepartmentActivity's two XRecyclerView fields to the views with ids rv_parent and
 * rv_son, and sets both to null again on unbind.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
  private SelectDepartmentActivity target;

  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target, View source) {
    this.target = target;

    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", XRecyclerView.class);
    target.rvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'rvSon'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDepartmentActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParent = null;
    target.rvSon = null;
  }
}
