/*
 * Binds the activity's two XRecyclerView fields to the views with ids rv_parent and rv_son, found
 * under the window's decor view by default, and clears both fields on unbind.
 */
package com.fentedor.mediclientcbd.ui.tag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SelectTagActivity_ViewBinding implements Unbinder {
  private SelectTagActivity target;

  public SelectTagActivity_ViewBinding(SelectTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTagActivity_ViewBinding(SelectTagActivity target, View source) {
    this.target = target;

    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", XRecyclerView.class);
    target.rvSon = Utils.findRequiredViewAsType(source, R.id.rv_son, "field 'rvSon'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTagActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvParent = null;
    target.rvSon = null;
  }
}
