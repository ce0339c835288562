/*
 * Binds ShareFriendsGroupActivity's single list field to its view and clears it again. The lookup
 * throws if the xRecyclerView id is missing or is not an XRecyclerView, and unbind throws if
 * called twice.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ShareFriendsGroupActivity_ViewBinding implements Unbinder {
  private ShareFriendsGroupActivity target;

  @UiThread
  public ShareFriendsGroupActivity_ViewBinding(ShareFriendsGroupActivity target) {
    // Without an explicit root, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendsGroupActivity_ViewBinding(ShareFriendsGroupActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field \'mXRecyclerView\'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendsGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
