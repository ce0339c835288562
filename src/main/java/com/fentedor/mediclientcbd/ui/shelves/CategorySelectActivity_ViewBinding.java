/*
 * Binds the activity's three annotated fields to views looked up by id. The lookup fails if a view
 * is missing or has the wrong type. unbind nulls those fields and may run only once.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class CategorySelectActivity_ViewBinding implements Unbinder {
  private CategorySelectActivity target;

  @UiThread
  public CategorySelectActivity_ViewBinding(CategorySelectActivity target) {
    // With no source view, the window's decor view is searched, so the content layout must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategorySelectActivity_ViewBinding(CategorySelectActivity target, View source) {
    this.target = target;

    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategories'", XRecyclerView.class);
    target.rvSecondary = Utils.findRequiredViewAsType(source, R.id.rv_secondary, "field 'rvSecondary'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySelectActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParent = null;
    target.rvCategories = null;
    target.rvSecondary = null;
  }
}
