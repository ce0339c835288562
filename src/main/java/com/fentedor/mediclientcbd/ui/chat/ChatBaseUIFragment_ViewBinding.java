/*
 * Fills the five view fields of ChatBaseUIFragment by looking each one up by id in the source
 * view, and clears them again on unbind.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

public class ChatBaseUIFragment_ViewBinding implements Unbinder {
  private ChatBaseUIFragment target;

  public ChatBaseUIFragment_ViewBinding(ChatBaseUIFragment target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, so
    // construction never finishes with a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mChatSwipeLayout = Utils.findRequiredViewAsType(source, R.id.chatSwipeLayout, "field 'mChatSwipeLayout'", RecyclerRefreshLayout.class);
    target.mChatInputKeyBoard = Utils.findRequiredViewAsType(source, R.id.chat_input_view, "field 'mChatInputKeyBoard'", ChatInputKeyBoard.class);
    target.mUnreadLayout = Utils.findRequiredViewAsType(source, R.id.ll_unreadLayout, "field 'mUnreadLayout'", LinearLayout.class);
    target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatBaseUIFragment target = this.target;
    // Unbinding works only once: a second call throws because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mRecyclerView = null;
    target.mChatSwipeLayout = null;
    target.mChatInputKeyBoard = null;
    target.mUnreadLayout = null;
    target.tvUnreadCount = null;
  }
}
