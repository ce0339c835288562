/*
 * Fills the fragment's refresh layout and recycler view fields from the inflated view, and nulls
 * them again on unbind. After unbind those fields are null, which the fragment's reply handlers
 * check before touching views.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class HomeChildDataBaseFragment_ViewBinding implements Unbinder {
  private HomeChildDataBaseFragment target;

  public HomeChildDataBaseFragment_ViewBinding(HomeChildDataBaseFragment target, View source) {
    this.target = target;

    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeChildDataBaseFragment target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshLayout = null;
    target.mXRecyclerView = null;
  }
}
