/*
 * Declares the MVP contract for the session list screen. The view shows sessions and the unread
 * count and exposes its adapter. The presenter loads the regular and fun session lists and handles
 * item clicks, toolbar clicks, popup menus and message status updates. The callback returns both
 * lists in one call.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageListAdapter;

import java.util.List;

public class ChatConversationContract {

    public interface view extends BaseView {
        void showMessageList(List<ChatSessionData> sessionDataList);
        ChatMessageListAdapter getAdapter();
        void showUnreadMessageCount(int unreadCount);

    }

    public interface presenter extends IPresenter<view> {
        void updateTitle(List<ChatSessionData> sessionDataList);
        /**
         * 根据sessionId 获取位置
         * @param sessionId
         * @return
         */
        int getSessionIndex(String sessionId);

        void loadSessionList();

        void loadFunSessionList();

        /**
         * Receives the tapped position together with the session, so the view does not need to
         * look it up.
         */
        void onClickItem(ChatSessionData sessionData, int position);

        void onClickAdd(View view);

        void onClickContact(View view);

        void onClickMore(View view);

        void updateMessageStatus(String messageId);

        void showPopupMenu(View view, ChatSessionData sessionData);
    }

    public interface callback extends BaseCallback {
        /**
         * Both the regular list and funSessionList arrive together in a single callback.
         */
        void onGetMessageList(List<ChatSessionData> sessionDataList, List<ChatSessionData> funSessionList);
    }
}
