/*
 * Fills the fragment's refresh layout and recycler view fields from the inflated view, and sets
 * them back to null on unbind. The fragment's null checks on mXRefreshLayout depend on that reset.
 */
package com.fentedor.mediclientcbd.ui.home.release.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class ReleaseCenterFragment_ViewBinding implements Unbinder {
  private ReleaseCenterFragment target;

  public ReleaseCenterFragment_ViewBinding(ReleaseCenterFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a different view type there.
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseCenterFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshLayout = null;
    target.mXRecyclerView = null;
  }
}
