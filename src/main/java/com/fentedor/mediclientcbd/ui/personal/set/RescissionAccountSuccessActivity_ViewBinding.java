/*
 * Binds RescissionAccountSuccessActivity's submit button by view ID and nulls it on unbind. The
 * short constructor searches the window's decor view. findRequiredViewAsType throws if the button
 * is absent or not a StateButton.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class RescissionAccountSuccessActivity_ViewBinding implements Unbinder {
  private RescissionAccountSuccessActivity target;

  public RescissionAccountSuccessActivity_ViewBinding(RescissionAccountSuccessActivity target) {
    // The decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public RescissionAccountSuccessActivity_ViewBinding(RescissionAccountSuccessActivity target,
      View source) {
    this.target = target;

    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", StateButton.class);
  }

  @Override
  public void unbind() {
    RescissionAccountSuccessActivity target = this.target;
    // Target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitBtn = null;
  }
}
