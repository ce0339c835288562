/*
 * Binds ServicesFragment's rvServices to its layout id, failing if that view is missing or of
 * another type, and clears it on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServices = null;
  }
}
