/*
 * ButterKnife binding that finds the viewPager view in the activity's decor view, or in a given
 * root, and assigns it to mViewPager; it fails if the view is missing or is not a ComViewPager.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.ComViewPager;

public class FileFolderImageVideoPreviewActivity_ViewBinding implements Unbinder {
  private FileFolderImageVideoPreviewActivity target;

  public FileFolderImageVideoPreviewActivity_ViewBinding(
      FileFolderImageVideoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileFolderImageVideoPreviewActivity_ViewBinding(FileFolderImageVideoPreviewActivity target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ComViewPager.class);
  }

  @Override
  public void unbind() {
    FileFolderImageVideoPreviewActivity target = this.target;
    // A second unbind throws rather than clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
