/*
 * Butter Knife view binding that finds the preview pager by id and assigns it to the activity's
 * field, then clears that field on unbind.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

public class BroadcastImagePreviewActivity_ViewBinding implements Unbinder {
  private BroadcastImagePreviewActivity target;

  public BroadcastImagePreviewActivity_ViewBinding(BroadcastImagePreviewActivity target) {
    // Without an explicit root, views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastImagePreviewActivity_ViewBinding(BroadcastImagePreviewActivity target, View source) {
    this.target = target;

    // Fails with an exception if no view has this id or it is not a ComViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ComViewPager.class);
  }

  @Override
  public void unbind() {
    BroadcastImagePreviewActivity target = this.target;
    // A second unbind is rejected because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
