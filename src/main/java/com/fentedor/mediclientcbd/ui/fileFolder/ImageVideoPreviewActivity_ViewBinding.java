/*
 * Connects ImageVideoPreviewActivity to its layout by finding the view with id viewPager, typed as
 * ComViewPager, and storing it in mViewPager; unbind clears that field again.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

public class ImageVideoPreviewActivity_ViewBinding implements Unbinder {
  private ImageVideoPreviewActivity target;

  public ImageVideoPreviewActivity_ViewBinding(ImageVideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageVideoPreviewActivity_ViewBinding(ImageVideoPreviewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ComViewPager.class);
  }

  @Override
  public void unbind() {
    ImageVideoPreviewActivity target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
