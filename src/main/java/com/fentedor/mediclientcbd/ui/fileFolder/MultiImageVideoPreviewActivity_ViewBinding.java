/*
 * Connects MultiImageVideoPreviewActivity to its layout by finding the view with id viewPager,
 * typed as ComViewPager, and storing it in mViewPager; unbind clears that field again.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

public class MultiImageVideoPreviewActivity_ViewBinding implements Unbinder {
  private MultiImageVideoPreviewActivity target;

  public MultiImageVideoPreviewActivity_ViewBinding(MultiImageVideoPreviewActivity target) {
    // With no source view given, the search covers the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MultiImageVideoPreviewActivity_ViewBinding(MultiImageVideoPreviewActivity target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ComViewPager.class);
  }

  @Override
  public void unbind() {
    MultiImageVideoPreviewActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
