/*
 * Abstract receiver for IM client events: offline message batches, real-time messages, system
 * messages, connection success, being kicked off, and notices that carry a type byte with raw
 * ByteBuffer content. Every method except onKickedOff receives a Context; onKickedOff gets only
 * the code.
 */
package com.zallalio.chat.core.callback;

import android.content.Context;

import com.zallalio.chat.Chat;

import java.nio.ByteBuffer;
import java.util.List;

public abstract class IMChatMessageHandler {


    /**
     * 收到离线消息
     */
    public abstract void onOfflineChatMessageList(Context context, String sessionId, String mMsgId, long mSession, List<Chat.ChatMsg> mChatMsgList);

    /**
     * 收到实时消息
     */
    public abstract void onNewChatMessage(Context context, Chat.ChatMsg chatMsg);


    /**
     * 收到系统消息
     */
    public abstract void onSystemMessage(Context context, String message);


    /**
     * IM登录连接成功
     */
    public abstract void onConnectSuccess(Context context);

    /**
     * 用户被踢下线
     */
    public abstract void onKickedOff(int code);


    /**
     * 消息提醒
     */
    public abstract void onMessageNotice(Context context, byte messageType, ByteBuffer content);

}
