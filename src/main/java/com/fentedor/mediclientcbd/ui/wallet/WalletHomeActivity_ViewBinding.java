/*
 * Looks up WalletHomeActivity's views by resource id and stores them in its annotated fields, and
 * unbind sets those fields back to null. The one-argument constructor searches the activity
 * window's decor view. Each lookup is required, so a layout that lacks any of the ids fails at
 * bind time instead of leaving a field null.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class WalletHomeActivity_ViewBinding implements Unbinder {
  private WalletHomeActivity target;

  public WalletHomeActivity_ViewBinding(WalletHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletHomeActivity_ViewBinding(WalletHomeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.detailEmptyView = Utils.findRequiredView(source, R.id.detail_empty_layout, "field 'detailEmptyView'");
  }

  @Override
  public void unbind() {
    WalletHomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means the binding no longer holds the activity after unbinding.
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
    target.detailEmptyView = null;
  }
}
