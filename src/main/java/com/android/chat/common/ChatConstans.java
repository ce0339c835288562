/*
 * One-character prefixes that start each text frame. IMChatManager.handleMessage switches on the
 * first character and passes the rest of the frame to the matching handler.
 */
package com.android.chat.common;

public class ChatConstans {

    /**
     * 聊天消息
     */
    public static final String CHAT = "c";

    /**
     * 系统消息
     */
    public static final String M = "m";

    /**
     * 服务端对已发送消息的确认
     */
    public static final String AFFIRM = "a";

    /**
     * 历史会话记录
     */
    public static final String SYNC = "r";

    /**
     * 服务端确认心跳消息
     */
    public static final String PONG = "q";
}
