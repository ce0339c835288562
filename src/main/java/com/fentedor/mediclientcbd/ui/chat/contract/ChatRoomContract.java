/*
 * Declares the MVP contract for one chat room. The view owns the message adapter and the shown
 * list and displays the unread tip. The presenter sends messages, loads the latest, history and
 * unread messages, and handles the assistant, order and read-status actions. The callback delivers
 * message lists, an assistant string and an order router. Both the view and the callback expose
 * getChatMessageList, so either side can read the messages currently held.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.os.Bundle;
import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;

import java.util.List;

public class ChatRoomContract {

    public interface view extends BaseView {
        ChatMessageAdapter getChatMessageAdapter();

        void showChatMessageList(List<ChatMessageData> messageList);

        List<ChatMessageData> getChatMessageList();

        /**
         * 刷新当前未读消息数
         * @param count
         */
        void showUnreadMessageTip(int count);
    }

    public interface presenter extends IPresenter<view> {

        /**
         * The two flags let the caller choose whether the sent message shows as a bubble and
         * whether the list scrolls to the bottom.
         */
        void sendMessage(ChatMessageData messageData, boolean isShowBubble, boolean isScrollBottom);

        void getLastChatMessageList(String sessionId);

        /**
         * Takes a message rather than a session id, so each history request is tied to a specific
         * message.
         */
        void getHistoryChatMessageList(ChatMessageData messageData);

        /**
         * Name kept as spelled; returns whether the unread layout should be hidden, given the
         * position of the last visible item.
         */
        boolean scroolIsHideUnreadLayout(int lastVisibleItem);

        void onClickUnreadMessage(View view);

        void autoSendMessage(Bundle bundle, String sessionId);

        void getAllUnreadMessage(String sessionId);

        void getAutoReplyMessage(String sessionId);

        void onClickMedAissistant(String sessionId);

        void onClickOrderMessage(String sessionId);

        /**
         * Takes message objects, not bare ids, even though the parameter is named msgIdList.
         */
        void updateMessageReadStatus(List<ChatMessageData> msgIdList);
    }

    public interface callback extends BaseCallback {
        /**
         * 获取历史消息的回调
         * @param messageList
         */
        void onGetHistoryChatMessageList(List<ChatMessageData> messageList);

        /**
         * 获取所有的未读消息
         * @param unreadMessages
         */
        void onGetAllUnreadMessageList(List<ChatMessageData> unreadMessages);

        /**
         * 获取第一条未读消息
         * @param firstMessage
         */
        void onGetFirstUnreadMessageList(List<ChatMessageData> firstMessage);

        /**
         * 获取平台助手对话
         * @param s
         */
        void onGetMediAissistantChat(String s);

        /**
         * Delivers a router string for an order message, in answer to onClickOrderMessage.
         */
        void onGetOrderMesageRouter(String router);

        List<ChatMessageData> getChatMessageList();
    }
}
