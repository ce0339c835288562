/*
 * Binds the fragment's recycler view and refresh layout fields from the inflated view, and sets
 * them back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class SelectDataBaseListFragment_ViewBinding implements Unbinder {
  private SelectDataBaseListFragment target;

  public SelectDataBaseListFragment_ViewBinding(SelectDataBaseListFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id or the view has another type.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectDataBaseListFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
  }
}
