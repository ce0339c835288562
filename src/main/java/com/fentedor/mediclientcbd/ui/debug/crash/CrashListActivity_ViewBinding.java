/*
 * Connects CrashListActivity's rvCrashList to the rv_crash_list view and clears it on unbind.
 * Unbind can run only once per binding, because target is nulled before clearing and a second call
 * throws. The one-argument constructor looks the view up under the activity window's decor view.
 */
package com.fentedor.mediclientcbd.ui.debug.crash;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class CrashListActivity_ViewBinding implements Unbinder {
  private CrashListActivity target;

  public CrashListActivity_ViewBinding(CrashListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashListActivity_ViewBinding(CrashListActivity target, View source) {
    this.target = target;

    target.rvCrashList = Utils.findRequiredViewAsType(source, R.id.rv_crash_list, "field 'rvCrashList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CrashListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCrashList = null;
  }
}
