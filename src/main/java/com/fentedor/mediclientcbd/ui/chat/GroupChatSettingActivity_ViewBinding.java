/*
 * Connects the settings screen's six view fields to their views by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view, while the two-argument one
 * searches any given root. After unbind the binder holds no activity, and a second unbind throws.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.MGridView;

public class GroupChatSettingActivity_ViewBinding implements Unbinder {
  private GroupChatSettingActivity target;

  public GroupChatSettingActivity_ViewBinding(GroupChatSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatSettingActivity_ViewBinding(GroupChatSettingActivity target, View source) {
    this.target = target;

    // Each lookup checks both the id and the class; the quoted text names the field in the error
    // when a view is missing or of another type.
    target.mMGridView = Utils.findRequiredViewAsType(source, R.id.gr_group_list, "field 'mMGridView'", MGridView.class);
    target.novGroupName = Utils.findRequiredViewAsType(source, R.id.nov_group_name, "field 'novGroupName'", NormalOptionView.class);
    target.novGroupQrcode = Utils.findRequiredViewAsType(source, R.id.nov_group_qrcode, "field 'novGroupQrcode'", NormalOptionView.class);
    target.novFolder = Utils.findRequiredViewAsType(source, R.id.nov_folder, "field 'novFolder'", NormalOptionView.class);
    target.novReport = Utils.findRequiredViewAsType(source, R.id.nov_complaint, "field 'novReport'", NormalOptionView.class);
    target.btnLeave = Utils.findRequiredViewAsType(source, R.id.btn_leave, "field 'btnLeave'", StateButton.class);
  }

  @Override
  public void unbind() {
    GroupChatSettingActivity target = this.target;
    // unbind works once: the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMGridView = null;
    target.novGroupName = null;
    target.novGroupQrcode = null;
    target.novFolder = null;
    target.novReport = null;
    target.btnLeave = null;
  }
}
