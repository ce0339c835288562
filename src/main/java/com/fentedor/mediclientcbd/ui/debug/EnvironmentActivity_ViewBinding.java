/*
 * Links the current-address text and the environment list of an EnvironmentActivity by id; the
 * footer switch button is not among them, so the activity looks it up itself.
 */
package com.fentedor.mediclientcbd.ui.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class EnvironmentActivity_ViewBinding implements Unbinder {
  private EnvironmentActivity target;

  public EnvironmentActivity_ViewBinding(EnvironmentActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentActivity_ViewBinding(EnvironmentActivity target, View source) {
    this.target = target;

    target.mTvCurrentUrl = Utils.findRequiredViewAsType(source, R.id.tv_currentUrl, "field 'mTvCurrentUrl'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EnvironmentActivity target = this.target;
    // Clearing twice throws, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCurrentUrl = null;
    target.mRvList = null;
  }
}
