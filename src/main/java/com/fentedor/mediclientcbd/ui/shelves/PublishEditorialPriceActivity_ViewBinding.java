/*
 * Binds the settlement field, suggested-price field and confirm button to views found by id. The
 * lookup throws if any view is missing or mistyped. unbind clears them and may run only once.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class PublishEditorialPriceActivity_ViewBinding implements Unbinder {
  private PublishEditorialPriceActivity target;

  @UiThread
  public PublishEditorialPriceActivity_ViewBinding(PublishEditorialPriceActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEditorialPriceActivity_ViewBinding(PublishEditorialPriceActivity target,
      View source) {
    this.target = target;

    target.edSettlement = Utils.findRequiredViewAsType(source, R.id.ed_settlement, "field 'edSettlement'", AutoDeleteEditText.class);
    target.edProposal = Utils.findRequiredViewAsType(source, R.id.ed_proposal, "field 'edProposal'", AutoDeleteEditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEditorialPriceActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSettlement = null;
    target.edProposal = null;
    target.btnConfirm = null;
  }
}
