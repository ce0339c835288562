/*
 * Binds the ETH screen's list and its two buttons from the activity's window or a given root view,
 * and sets those fields back to null in unbind. Binding must happen after the layout is set, and
 * unbind may run only once.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class WorkPointETHActivity_ViewBinding implements Unbinder {
  private WorkPointETHActivity target;

  public WorkPointETHActivity_ViewBinding(WorkPointETHActivity target) {
    // Uses the decor view so that ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPointETHActivity_ViewBinding(WorkPointETHActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", LinearLayout.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkPointETHActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnCollection = null;
    target.btnTransfer = null;
  }
}
