/*
 * Binds the join screen's portrait, group name, member count text, join button and root layout by
 * id, and nulls them on unbind. The one-argument constructor searches the activity window's decor
 * view, and the other searches any given root.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class JoinChatGroupActivity_ViewBinding implements Unbinder {
  private JoinChatGroupActivity target;

  public JoinChatGroupActivity_ViewBinding(JoinChatGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinChatGroupActivity_ViewBinding(JoinChatGroupActivity target, View source) {
    this.target = target;

    // Each view must exist with the given class, or binding fails with an error naming the quoted
    // field.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_groupNumber, "field 'tvGroupNumber'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", StateButton.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinChatGroupActivity target = this.target;
    // Unbinding twice throws IllegalStateException; the target is dropped first, so a later call
    // finds null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvGroupName = null;
    target.tvGroupNumber = null;
    target.btnJoin = null;
    target.llRoot = null;
  }
}
