/*
 * Forwards each parsed chat event from the listener interface to the matching static
 * MessageManager method, which hands it to the registered handler; errors are dropped.
 */
package com.fentedor.mediclientcbd.chat.message;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.List;

public class MessageConversation implements MessageConversationListener {

    @Override
    public void onNewMessage(ChatMessageBean newMessage) {
        MessageManager.processNewMessage(newMessage);
    }

    @Override
    public void onUpdateChatId(String orderId) {
        MessageManager.processUpdateChatOrderId(orderId);
    }

    /**
     * A null list arrives here when a room join carried no history.
     */
    @Override
    public void onMessageList(List<ChatMessageBean> msgList) {
        MessageManager.procressMessageList(msgList);
    }

    @Override
    public void confirmationMessage(ChatMessageBean messageBean) {
        MessageManager.confirmationMesssage(messageBean);
    }

    /**
     * Errors are ignored; nothing is forwarded.
     */
    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onPullHistoryOpen() {
        MessageManager.onPullHistoryOpen();
    }
}
