/*
 * Binds FaceToFaceGroupChatActivity's annotated fields to the views in its layout by id and clears
 * them on unbind. Each lookup is required and checked against the field's type, so a missing or
 * mismatched view fails during binding. The one-argument constructor searches from the window's
 * decor view; the two-argument one takes any root.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.VerificationCodeView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class FaceToFaceGroupChatActivity_ViewBinding implements Unbinder {
  private FaceToFaceGroupChatActivity target;

  public FaceToFaceGroupChatActivity_ViewBinding(FaceToFaceGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaceToFaceGroupChatActivity_ViewBinding(FaceToFaceGroupChatActivity target, View source) {
    this.target = target;

    target.linParent = Utils.findRequiredViewAsType(source, R.id.lin_parent, "field 'linParent'", LinearLayout.class);
    target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tvInputHint'", TextView.class);
    target.vcvInput = Utils.findRequiredViewAsType(source, R.id.vcv_input, "field 'vcvInput'", VerificationCodeView.class);
    target.tvJoinHint = Utils.findRequiredViewAsType(source, R.id.tv_join_hint, "field 'tvJoinHint'", TextView.class);
    target.linGroup = Utils.findRequiredViewAsType(source, R.id.lin_group, "field 'linGroup'", LinearLayout.class);
    target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_Friends, "field 'rvFriends'", XRecyclerView.class);
    target.btnJoinGroup = Utils.findRequiredViewAsType(source, R.id.btn_join_group, "field 'btnJoinGroup'", StateButton.class);
    // viewHint is a plain View, so the untyped required lookup is enough here.
    target.viewHint = Utils.findRequiredView(source, R.id.view_hint, "field 'viewHint'");
  }

  @Override
  public void unbind() {
    FaceToFaceGroupChatActivity target = this.target;
    // Unbinding twice throws, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linParent = null;
    target.tvInputHint = null;
    target.vcvInput = null;
    target.tvJoinHint = null;
    target.linGroup = null;
    target.rvFriends = null;
    target.btnJoinGroup = null;
    target.viewHint = null;
  }
}
