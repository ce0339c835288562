/*
 * Binds the fragment's rvGoods field to the XRecyclerView with id rv_goods inside the given view,
 * and clears it on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Unlike the activity bindings there is no one-argument form, so the caller supplies the
   * fragment's root view as source.
   */
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
  }
}
