/*
 * Butter Knife binding that finds rvCategory by id for CertificationCategoryActivity and sets it
 * back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class CertificationCategoryActivity_ViewBinding implements Unbinder {
  private CertificationCategoryActivity target;

  public CertificationCategoryActivity_ViewBinding(CertificationCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationCategoryActivity_ViewBinding(CertificationCategoryActivity target,
      View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CertificationCategoryActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
  }
}
