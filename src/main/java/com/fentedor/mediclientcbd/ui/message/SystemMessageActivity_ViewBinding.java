/*
 * Binds the activity's recycler and refresh views by id into its fields, and clears them again on
 * unbind, which may run only once.
 */
package com.fentedor.mediclientcbd.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // The one-argument form looks views up in the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
  }
}
