/*
 * ButterKnife binding that finds the three menu entries in the activity's view tree and gives each
 * a debouncing click listener. Every listener forwards the tapped view to clickView, which
 * branches on its id. The binding keeps references to the views so that unbind can detach the
 * listeners again.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class FileFolderListActivity_ViewBinding implements Unbinder {
  private FileFolderListActivity target;

  private View viewFileFolder;

  private View viewFileForm;

  private View viewPictureVideo;

  public FileFolderListActivity_ViewBinding(FileFolderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileFolderListActivity_ViewBinding(FileFolderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_file_folder, "method 'clickView'");
    viewFileFolder = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first one is
    // handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_form, "method 'clickView'");
    viewFileForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file_picture_video, "method 'clickView'");
    viewPictureVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFileFolder.setOnClickListener(null);
    viewFileFolder = null;
    viewFileForm.setOnClickListener(null);
    viewFileForm = null;
    viewPictureVideo.setOnClickListener(null);
    viewPictureVideo = null;
  }
}
