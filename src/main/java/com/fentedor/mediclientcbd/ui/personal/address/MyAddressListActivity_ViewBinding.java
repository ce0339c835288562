/*
 * Connects the address list activity's list view to its field with Butter Knife. The one-argument
 * constructor searches the window's decor view. The two-argument constructor finds the required
 * view by id, and unbind nulls the field and the target.
 */
package com.fentedor.mediclientcbd.ui.personal.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class MyAddressListActivity_ViewBinding implements Unbinder {
  private MyAddressListActivity target;

  public MyAddressListActivity_ViewBinding(MyAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAddressListActivity_ViewBinding(MyAddressListActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAddressListActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
