/*
 * Binds SettingActivity's six fields, about row, version label, exit button, feedback row,
 * account-closing row and privacy row, by view ID, and nulls each on unbind. The one-argument
 * constructor searches the window's decor view, so the layout must already be set.
 * findRequiredViewAsType throws when an ID is missing or the view has another type.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", StateButton.class);
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.rlLogoutAccout = Utils.findRequiredViewAsType(source, R.id.rl_logout_account, "field 'rlLogoutAccout'", RelativeLayout.class);
    target.rlPrivacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulls target before the fields, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAbout = null;
    target.tvAbout = null;
    target.btnExit = null;
    target.rlFeedback = null;
    target.rlLogoutAccout = null;
    target.rlPrivacy = null;
  }
}
