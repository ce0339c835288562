/*
 * Connects UpdatePortraitActivity's ivPortrait field to the PhotoView with id iv_portrait. The
 * view is looked up in the given source, or by default in the window's decor view; unbind clears
 * both the field and the stored target.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.picture.widget.photoview.PhotoView;
import com.fentedor.mediclientcbd.R;

public class UpdatePortraitActivity_ViewBinding implements Unbinder {
  private UpdatePortraitActivity target;

  public UpdatePortraitActivity_ViewBinding(UpdatePortraitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePortraitActivity_ViewBinding(UpdatePortraitActivity target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", PhotoView.class);
  }

  @Override
  public void unbind() {
    UpdatePortraitActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
  }
}
