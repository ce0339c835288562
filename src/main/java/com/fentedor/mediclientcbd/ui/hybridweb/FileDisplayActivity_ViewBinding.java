/*
 * Fills the activity's seven annotated view fields by looking up their ids in a source view, which
 * is the window's decor view by default, and clears them again in unbind.
 */
package com.fentedor.mediclientcbd.ui.hybridweb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briladex.hybrid.x5webview.FileReaderView;
import com.zallalio.common.widget.progressbar.RingProgressBar;
import com.fentedor.mediclientcbd.R;

public class FileDisplayActivity_ViewBinding implements Unbinder {
  private FileDisplayActivity target;

  public FileDisplayActivity_ViewBinding(FileDisplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FileDisplayActivity_ViewBinding(FileDisplayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type; the message
    // names the field.
    target.mFileReaderView = Utils.findRequiredViewAsType(source, R.id.mFileReaderView, "field 'mFileReaderView'", FileReaderView.class);
    target.ivFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_file_icon, "field 'ivFileIcon'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tvFileName'", TextView.class);
    target.tvFileDetail = Utils.findRequiredViewAsType(source, R.id.tv_file_detail, "field 'tvFileDetail'", TextView.class);
    target.llFileInfo = Utils.findRequiredViewAsType(source, R.id.ll_file_info, "field 'llFileInfo'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgressBar'", RingProgressBar.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    FileDisplayActivity target = this.target;
    // Unbinding is allowed only once: target is nulled first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field on the activity is null; mFileReaderView may already be null
    // from onDestroy.
    target.mFileReaderView = null;
    target.ivFileIcon = null;
    target.tvFileName = null;
    target.tvFileDetail = null;
    target.llFileInfo = null;
    target.mProgressBar = null;
    target.tvErrorMsg = null;
  }
}
