/*
 * Binds the fragment's recycler and refresh layout fields by id from its root view. unbind nulls
 * both fields once and throws if called again.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class SellerOrderListFragment_ViewBinding implements Unbinder {
  private SellerOrderListFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view is not of the given
   * type.
   */
  public SellerOrderListFragment_ViewBinding(SellerOrderListFragment target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SellerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
  }
}
