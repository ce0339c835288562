/*
 * Binds the fragment's rvShelves field to the XRecyclerView with id rv_shelves, found under the
 * given root view, and nulls that field again on unbind; unbind works once, and a second call
 * throws because target is already cleared.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ChatShelvesListFragment_ViewBinding implements Unbinder {
  private ChatShelvesListFragment target;

  public ChatShelvesListFragment_ViewBinding(ChatShelvesListFragment target, View source) {
    this.target = target;

    target.rvShelves = Utils.findRequiredViewAsType(source, R.id.rv_shelves, "field 'rvShelves'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatShelvesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShelves = null;
  }
}
