/*
 * Butter Knife view binding that finds the photo grid, text box, guide overlay and release button
 * by id in the activity's layout and assigns them to its fields. Unbind clears them again and can
 * only be called once.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class NoteBroadcastActivity_ViewBinding implements Unbinder {
  private NoteBroadcastActivity target;

  public NoteBroadcastActivity_ViewBinding(NoteBroadcastActivity target) {
    // The one-argument form searches the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoteBroadcastActivity_ViewBinding(NoteBroadcastActivity target, View source) {
    this.target = target;

    // Each field is looked up and cast by type; a missing id or a wrong view type throws during
    // binding, not later on use.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoteBroadcastActivity target = this.target;
    // A cleared target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset so the activity no longer refers to its views after unbinding.
    target.mXRecyclerView = null;
    target.mEdtContent = null;
    target.rlGuide = null;
    target.ivRelease = null;
  }
}
