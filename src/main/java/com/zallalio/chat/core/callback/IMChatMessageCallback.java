package com.zallalio.chat.core.callback;

import com.zallalio.chat.Chat;

import java.util.List;

/**
 * Result of one send. A subclass must implement both onSuccess overloads and onFailer.
 */
public abstract class IMChatMessageCallback {


    /**
     * 消息发送成功
     *
     * @param sessionId
     * @param chatMsg
     */
    public abstract void onSuccess(String sessionId, List<Chat.ChatMsg> chatMsg);


    /**
     * 消息确认
     *
     * @param ack
     */
    public abstract void onSuccess(Chat.Ack ack);

    /**
     * 消息发送失败
     */
    public abstract void onFailer();

}
