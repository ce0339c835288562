/*
 * Binds MyFollowerActivity's refresh layout and rv_follower recycler by id into their fields and
 * nulls them in unbind; a second unbind throws.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class MyFollowerActivity_ViewBinding implements Unbinder {
  private MyFollowerActivity target;

  public MyFollowerActivity_ViewBinding(MyFollowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either lookup throws IllegalStateException naming the quoted field when the id is absent or
   * the view is of another class, so a successful binding leaves neither field null.
   */
  public MyFollowerActivity_ViewBinding(MyFollowerActivity target, View source) {
    this.target = target;

    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.rvFollower = Utils.findRequiredViewAsType(source, R.id.rv_follower, "field 'rvFollower'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFollowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshLayout = null;
    target.rvFollower = null;
  }
}
