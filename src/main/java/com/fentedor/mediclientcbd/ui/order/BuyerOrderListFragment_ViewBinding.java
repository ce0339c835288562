/*
 * Assigns the list fragment's recycler view and refresh layout from the given root view, and
 * unbind() sets both back to null. A missing id or a wrong view type makes the constructor throw,
 * and a second unbind() throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class BuyerOrderListFragment_ViewBinding implements Unbinder {
  private BuyerOrderListFragment target;

  public BuyerOrderListFragment_ViewBinding(BuyerOrderListFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
  }
}
