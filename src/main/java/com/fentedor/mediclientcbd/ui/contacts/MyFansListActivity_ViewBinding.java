/*
 * Binds MyFansListActivity's refresh layout and recycler by id, casting each to its widget type,
 * and nulls both in unbind, which throws if called a second time.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class MyFansListActivity_ViewBinding implements Unbinder {
  private MyFansListActivity target;

  public MyFansListActivity_ViewBinding(MyFansListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An absent id or a view of another class makes ButterKnife throw IllegalStateException naming
   * the quoted field.
   */
  public MyFansListActivity_ViewBinding(MyFansListActivity target, View source) {
    this.target = target;

    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFansListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshLayout = null;
    target.xRecyclerView = null;
  }
}
