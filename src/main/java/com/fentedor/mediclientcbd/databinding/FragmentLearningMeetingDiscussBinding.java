/*
 * Binds the chat discussion layout by looking up its ChatMeetingKeyBoard, RecyclerRefreshLayout
 * and RecyclerView children and holding them, with the RelativeLayout root, in final fields. The
 * constructor is private, so a binding is made only through inflate or bind, and the root is read
 * back with getRoot or getRootView.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.refresh.RecyclerRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatMeetingKeyBoard;

import androidx.viewbinding.ViewBindings;

public final class FragmentLearningMeetingDiscussBinding {
    public final ChatMeetingKeyBoard chatInputView;
    public final RecyclerRefreshLayout chatSwipeLayout;
    public final RecyclerView rvChatList;
    private final RelativeLayout rootView;

    private FragmentLearningMeetingDiscussBinding(RelativeLayout view, ChatMeetingKeyBoard chatMeetingKeyBoard, RecyclerRefreshLayout recyclerRefreshLayout, RecyclerView recyclerView) {
        this.rootView = view;
        this.chatInputView = chatMeetingKeyBoard;
        this.chatSwipeLayout = recyclerRefreshLayout;
        this.rvChatList = recyclerView;
    }

    public static FragmentLearningMeetingDiscussBinding bind(View view) {
        // i is set to the id of each view just before it is looked up, so the exception can name
        // the first view that is missing. For example, if chat_input_view is found but
        // chatSwipeLayout is not, i is R.id.chatSwipeLayout, the later lookup is skipped, and the
        // message ends with that view's resource name.
        int i = R.id.chat_input_view;
        ChatMeetingKeyBoard chatMeetingKeyBoard = (ChatMeetingKeyBoard) ViewBindings.findChildViewById(view, R.id.chat_input_view);
        if (chatMeetingKeyBoard != null) {
            i = R.id.chatSwipeLayout;
            RecyclerRefreshLayout recyclerRefreshLayout = (RecyclerRefreshLayout) ViewBindings.findChildViewById(view, R.id.chatSwipeLayout);
            if (recyclerRefreshLayout != null) {
                i = R.id.rv_chat_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_chat_list);
                if (recyclerView != null) {
                    // The root is cast without a check, so a root that is not a RelativeLayout
                    // throws ClassCastException instead.
                    return new FragmentLearningMeetingDiscussBinding((RelativeLayout) view, chatMeetingKeyBoard, recyclerRefreshLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FragmentLearningMeetingDiscussBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLearningMeetingDiscussBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so that bind receives the layout's own root and not the
        // parent. When z is true the root is then added to viewGroup by hand, so viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_learning_meeting_discuss, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
