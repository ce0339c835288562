/*
 * Binds PrivacyActivity's two row fields by view ID and clears them on unbind. The single-argument
 * constructor searches the window's decor view, so the layout must be set first. A missing or
 * wrongly typed view makes findRequiredViewAsType throw.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the whole window as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    target.rlAgreement = Utils.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivacyActivity target = this.target;
    // Nulls target first, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPrivacy = null;
    target.rlAgreement = null;
  }
}
