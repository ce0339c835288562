/*
 * Binds the eight annotated view fields of CompareMedicineListActivity by id, casting each to its
 * declared type, and nulls them all again on unbind.
 */
package com.fentedor.mediclientcbd.ui.medicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class CompareMedicineListActivity_ViewBinding implements Unbinder {
  private CompareMedicineListActivity target;

  public CompareMedicineListActivity_ViewBinding(CompareMedicineListActivity target) {
    // Without an explicit source view, lookups start from the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompareMedicineListActivity_ViewBinding(CompareMedicineListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view has a different type,
    // naming the field in the message.
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", XRecyclerView.class);
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_types, "field 'rvTypes'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.cartLayout = Utils.findRequiredView(source, R.id.layout_cart, "field 'cartLayout'");
    target.distributorContrastView = Utils.findRequiredView(source, R.id.distributor_contrast_view, "field 'distributorContrastView'");
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    target.ivDistributorArrow = Utils.findRequiredViewAsType(source, R.id.iv_distributor_arrow, "field 'ivDistributorArrow'", ImageView.class);
    target.ivContrast = Utils.findRequiredViewAsType(source, R.id.iv_contrast, "field 'ivContrast'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompareMedicineListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServices = null;
    target.rvTypes = null;
    target.tvEmpty = null;
    target.cartLayout = null;
    target.distributorContrastView = null;
    target.tvDistributor = null;
    target.ivDistributorArrow = null;
    target.ivContrast = null;
  }
}
