/*
 * Binds the member grid and the folder and report option rows of SingleChatSettingActivity to its
 * fields, and releases them in unbind. Each lookup throws if the id is missing or the view has
 * another type, so the layout must contain gr_group_list, nov_folder and nov_complaint.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.MGridView;

public class SingleChatSettingActivity_ViewBinding implements Unbinder {
  private SingleChatSettingActivity target;

  public SingleChatSettingActivity_ViewBinding(SingleChatSettingActivity target) {
    // The activity's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SingleChatSettingActivity_ViewBinding(SingleChatSettingActivity target, View source) {
    this.target = target;

    target.mMGridView = Utils.findRequiredViewAsType(source, R.id.gr_group_list, "field 'mMGridView'", MGridView.class);
    target.novFolder = Utils.findRequiredViewAsType(source, R.id.nov_folder, "field 'novFolder'", NormalOptionView.class);
    target.novReport = Utils.findRequiredViewAsType(source, R.id.nov_complaint, "field 'novReport'", NormalOptionView.class);
  }

  @Override
  public void unbind() {
    SingleChatSettingActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMGridView = null;
    target.novFolder = null;
    target.novReport = null;
  }
}
