/*
 * Binds FriendApplyListActivity's recycler view field to the rv_contacts view and clears it again
 * on unbind. The one-argument constructor searches the activity's whole decor view, and
 * findRequiredViewAsType fails at bind time if the view is missing or of another type.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class FriendApplyListActivity_ViewBinding implements Unbinder {
  private FriendApplyListActivity target;

  public FriendApplyListActivity_ViewBinding(FriendApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendApplyListActivity_ViewBinding(FriendApplyListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendApplyListActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
