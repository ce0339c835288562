/*
 * Connects CrashInfoActivity's contentText field to the tv_crash_content view and clears it again
 * on unbind. The one-argument constructor searches under the activity window's decor view.
 */
package com.fentedor.mediclientcbd.ui.debug.crash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class CrashInfoActivity_ViewBinding implements Unbinder {
  private CrashInfoActivity target;

  public CrashInfoActivity_ViewBinding(CrashInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CrashInfoActivity_ViewBinding(CrashInfoActivity target, View source) {
    this.target = target;

    target.contentText = Utils.findRequiredViewAsType(source, R.id.tv_crash_content, "field 'contentText'", TextView.class);
  }

  @Override
  public void unbind() {
    CrashInfoActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
  }
}
