/*
 * Binds the three view fields of the discussion fragment from a root view and clears them again on
 * unbind. The constructor looks up each view by id and type and fails if one is absent. Unbind may
 * run only once; after that it throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatMeetingKeyBoard;

public class LearningMeetingDiscussFragment_ViewBinding implements Unbinder {
  private LearningMeetingDiscussFragment target;

  public LearningMeetingDiscussFragment_ViewBinding(LearningMeetingDiscussFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mChatSwipeLayout = Utils.findRequiredViewAsType(source, R.id.chatSwipeLayout, "field 'mChatSwipeLayout'", RecyclerRefreshLayout.class);
    target.mChatInputKeyBoard = Utils.findRequiredViewAsType(source, R.id.chat_input_view, "field 'mChatInputKeyBoard'", ChatMeetingKeyBoard.class);
  }

  @Override
  public void unbind() {
    LearningMeetingDiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mChatSwipeLayout = null;
    target.mChatInputKeyBoard = null;
  }
}
