/*
 * Wraps the chat base layout, either inflating it or binding an existing root, and holds typed
 * references to its input keyboard, refresh layout, chat list and unread-count views. Both inflate
 * overloads end in bind, which looks up each required id in a fixed order and fails on the first
 * one that is absent, so a binding object exists only when all five views were found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

import androidx.viewbinding.ViewBindings;

public final class ChatBaseuiFragmentBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the RelativeLayout that bind cast the
   * root to.
   */
  private final RelativeLayout rootView;

  public final ChatInputKeyBoard chatInputView;

  public final RecyclerRefreshLayout chatSwipeLayout;

  public final LinearLayout llUnreadLayout;

  public final RecyclerView rvChatList;

  public final TextView tvUnreadCount;

  private ChatBaseuiFragmentBinding(RelativeLayout rootView, ChatInputKeyBoard chatInputView,
      RecyclerRefreshLayout chatSwipeLayout, LinearLayout llUnreadLayout, RecyclerView rvChatList,
      TextView tvUnreadCount) {
    this.rootView = rootView;
    this.chatInputView = chatInputView;
    this.chatSwipeLayout = chatSwipeLayout;
    this.llUnreadLayout = llUnreadLayout;
    this.rvChatList = rvChatList;
    this.tvUnreadCount = tvUnreadCount;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ChatBaseuiFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ChatBaseuiFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens separately
    // below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_baseui_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatBaseuiFragmentBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // failing view's id for the error message.
    missingId: {
      id = R.id.chat_input_view;
      ChatInputKeyBoard chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      id = R.id.chatSwipeLayout;
      RecyclerRefreshLayout chatSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatSwipeLayout == null) {
        break missingId;
      }

      id = R.id.ll_unreadLayout;
      LinearLayout llUnreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llUnreadLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ChatBaseuiFragmentBinding((RelativeLayout) rootView, chatInputView,
          chatSwipeLayout, llUnreadLayout, rvChatList, tvUnreadCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
