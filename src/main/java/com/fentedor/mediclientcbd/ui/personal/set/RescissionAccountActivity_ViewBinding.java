/*
 * Binds RescissionAccountActivity's four fields, the web container, submit button, agreement text
 * and agreement icon, by view ID, and nulls them on unbind. The one-argument constructor looks
 * them up from the window's decor view, so it requires the layout to be in place.
 * findRequiredViewAsType throws if any ID is missing or has a different type.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class RescissionAccountActivity_ViewBinding implements Unbinder {
  private RescissionAccountActivity target;

  public RescissionAccountActivity_ViewBinding(RescissionAccountActivity target) {
    // Searches from the decor view, covering the entire window.
    this(target, target.getWindow().getDecorView());
  }

  public RescissionAccountActivity_ViewBinding(RescissionAccountActivity target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", StateButton.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.ivAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
  }

  @Override
  public void unbind() {
    RescissionAccountActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.submitBtn = null;
    target.tvAgreement = null;
    target.ivAgreement = null;
  }
}
