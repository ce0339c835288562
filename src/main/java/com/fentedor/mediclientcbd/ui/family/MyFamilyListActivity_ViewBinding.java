/*
 * Binds MyFamilyListActivity's single list field to the rvFamily view and clears it on unbind. A
 * missing or mistyped view makes construction throw, and a repeated unbind throws "Bindings
 * already cleared.".
 */
package com.fentedor.mediclientcbd.ui.family;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class MyFamilyListActivity_ViewBinding implements Unbinder {
  private MyFamilyListActivity target;

  public MyFamilyListActivity_ViewBinding(MyFamilyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFamilyListActivity_ViewBinding(MyFamilyListActivity target, View source) {
    this.target = target;

    target.rvFamily = Utils.findRequiredViewAsType(source, R.id.rvFamily, "field 'rvFamily'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFamilyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view reference until it is bound again.
    target.rvFamily = null;
  }
}
