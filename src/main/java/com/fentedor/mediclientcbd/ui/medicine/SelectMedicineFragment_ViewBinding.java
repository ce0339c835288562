/*
 * Fills the fragment's two XRecyclerViews and its empty label from the inflated view by id,
 * failing through Utils if a view is missing or has the wrong type, and clears them again on
 * unbind.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SelectMedicineFragment_ViewBinding implements Unbinder {
  private SelectMedicineFragment target;

  public SelectMedicineFragment_ViewBinding(SelectMedicineFragment target, View source) {
    this.target = target;

    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", XRecyclerView.class);
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectMedicineFragment target = this.target;
    // unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServices = null;
    target.rvTypes = null;
    target.tvEmpty = null;
  }
}
