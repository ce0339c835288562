/*
 * Finds the category RecyclerView by id inside the activity's view tree and stores it in
 * rvCategory, then clears that field on unbind. A second unbind call throws an
 * IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ReleaseCategoryActivity_ViewBinding implements Unbinder {
  private ReleaseCategoryActivity target;

  public ReleaseCategoryActivity_ViewBinding(ReleaseCategoryActivity target) {
    // Searches the whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCategoryActivity_ViewBinding(ReleaseCategoryActivity target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
  }
}
