/*
 * Binds the list and the refresh layout of WalletCNYActivity by id, and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup fails at once if the view
 * is missing or has another type. unbind nulls both fields, and it throws if it is called a second
 * time.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class WalletCNYActivity_ViewBinding implements Unbinder {
  private WalletCNYActivity target;

  public WalletCNYActivity_ViewBinding(WalletCNYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletCNYActivity_ViewBinding(WalletCNYActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletCNYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
  }
}
