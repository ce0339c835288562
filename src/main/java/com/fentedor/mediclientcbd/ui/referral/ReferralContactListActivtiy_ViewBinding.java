/*
 * Binds the single recycler view of the contact-list screen to ReferralContactListActivtiy and
 * clears it on unbind, which may run only once.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ReferralContactListActivtiy_ViewBinding implements Unbinder {
  private ReferralContactListActivtiy target;

  public ReferralContactListActivtiy_ViewBinding(ReferralContactListActivtiy target) {
    // The lookup root is the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReferralContactListActivtiy_ViewBinding(ReferralContactListActivtiy target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReferralContactListActivtiy target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
