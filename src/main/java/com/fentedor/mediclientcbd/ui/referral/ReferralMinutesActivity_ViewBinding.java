/*
 * Binds the refresh layout and the list of the minutes screen to ReferralMinutesActivity's fields,
 * and nulls them on unbind, which is allowed once.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class ReferralMinutesActivity_ViewBinding implements Unbinder {
  private ReferralMinutesActivity target;

  public ReferralMinutesActivity_ViewBinding(ReferralMinutesActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralMinutesActivity_ViewBinding(ReferralMinutesActivity target, View source) {
    this.target = target;

    // Both lookups are required and type-checked: a missing or mistyped view throws, naming the
    // field.
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.rvMinutes = Utils.findRequiredViewAsType(source, R.id.rv_minutes, "field 'rvMinutes'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReferralMinutesActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRefreshLayout = null;
    target.rvMinutes = null;
  }
}
