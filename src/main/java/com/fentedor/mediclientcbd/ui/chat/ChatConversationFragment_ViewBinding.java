/*
 * Fills the five view fields of ChatConversationFragment by looking each one up by id in the
 * source view, and clears them again on unbind.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ChatConversationFragment_ViewBinding implements Unbinder {
  private ChatConversationFragment target;

  public ChatConversationFragment_ViewBinding(ChatConversationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different type, so no field is
    // left null after construction.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    target.btnPerson = Utils.findRequiredViewAsType(source, R.id.btn_person, "field 'btnPerson'", CircleImageView.class);
    target.btnContact = Utils.findRequiredViewAsType(source, R.id.btn_contact, "field 'btnContact'", ImageButton.class);
    target.ll_Search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_Search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatConversationFragment target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on the header buttons and list view.
    target.mRecyclerView = null;
    target.btnAdd = null;
    target.btnPerson = null;
    target.btnContact = null;
    target.ll_Search = null;
  }
}
