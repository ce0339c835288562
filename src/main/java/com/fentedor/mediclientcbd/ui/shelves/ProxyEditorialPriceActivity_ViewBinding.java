/*
 * Binds the four annotated fields of the proxy price screen to views looked up by id. The lookup
 * throws if any view is missing or has the wrong type. unbind nulls the fields and must be called
 * at most once.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.res.widget.MoneyTextView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ProxyEditorialPriceActivity_ViewBinding implements Unbinder {
  private ProxyEditorialPriceActivity target;

  @UiThread
  public ProxyEditorialPriceActivity_ViewBinding(ProxyEditorialPriceActivity target) {
    // Searches the window's decor view, so setContentView must have run before this constructor is
    // used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyEditorialPriceActivity_ViewBinding(ProxyEditorialPriceActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message thrown when the view is missing or
    // mistyped.
    target.edSettlement = Utils.findRequiredViewAsType(source, R.id.ed_settlement, "field 'edSettlement'", AutoDeleteEditText.class);
    target.tvProposal = Utils.findRequiredViewAsType(source, R.id.tv_proposal, "field 'tvProposal'", MoneyTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", MoneyTextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", StateButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyEditorialPriceActivity target = this.target;
    // Nulling this.target before clearing the fields makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSettlement = null;
    target.tvProposal = null;
    target.tvIncome = null;
    target.btnConfirm = null;
  }
}
