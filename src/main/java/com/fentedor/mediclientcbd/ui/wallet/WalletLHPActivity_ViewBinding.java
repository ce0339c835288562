/*
 * Looks up WalletLHPActivity's list, refresh layout, collection button and transfer button by id,
 * and stores them in its annotated fields; unbind nulls them again. Header views such as rl_freeze
 * are not handled here, because they live in a separately inflated layout. A missing id fails at
 * bind time.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class WalletLHPActivity_ViewBinding implements Unbinder {
  private WalletLHPActivity target;

  public WalletLHPActivity_ViewBinding(WalletLHPActivity target) {
    // The whole window's decor view is searched, so the ids must exist somewhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WalletLHPActivity_ViewBinding(WalletLHPActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.btnCollection = Utils.findRequiredViewAsType(source, R.id.btn_collection, "field 'btnCollection'", LinearLayout.class);
    target.btnTransfer = Utils.findRequiredViewAsType(source, R.id.btn_transfer, "field 'btnTransfer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WalletLHPActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
    target.btnCollection = null;
    target.btnTransfer = null;
  }
}
