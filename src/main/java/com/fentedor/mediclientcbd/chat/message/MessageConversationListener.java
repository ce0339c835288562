/*
 * Callbacks used to report parsed chat events: new messages, chat id updates, history lists, send
 * acknowledgements, errors and the history-pull signal.
 */
package com.fentedor.mediclientcbd.chat.message;

import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;

import java.util.List;

public interface MessageConversationListener {
    void onNewMessage(ChatMessageBean newMessage);

    void onUpdateChatId(String orderId);

    void onMessageList(List<ChatMessageBean> msgList);

    void confirmationMessage(ChatMessageBean messageBean);

    void onError(String errorMessage);

    void onPullHistoryOpen();
}
