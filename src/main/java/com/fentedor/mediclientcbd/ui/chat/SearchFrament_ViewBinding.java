/*
 * Attaches the rv_list view from the fragment's layout to mRecyclerView and detaches it again.
 * findRequiredViewAsType throws if the view is missing or has another type, and unbind throws if
 * it is called twice.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SearchFrament_ViewBinding implements Unbinder {
  private SearchFrament target;

  public SearchFrament_ViewBinding(SearchFrament target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
