package com.fentedor.mediclientcbd.data.chat;

/**
 * 消息发送状态
 */

public class ChatMessageStatus {
    //消息状态 未发送
    public static final int MESSAGE_STATUS_NONE = 0;
    //消息状态 发送中
    public static final int MESSAGE_STATUS_SENDING = 1;
    //消息状态 发送成功
    public static final int MESSAGE_STATUS_SENT = 2;
    //消息状态 发送失败
    public static final int MESSAGE_STATUS_FAILED = 3;
    //未读消息
    public static final int UNREAD_MESSAGE = 1;
    //已读消息
    public static final int READED_MESSAGE = 0;
    //商品类型
    public static final int MESSAGE_TEMPORARY_GOODS = 99;
}
