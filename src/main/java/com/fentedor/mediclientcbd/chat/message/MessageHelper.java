/*
 * Creates a MessageProcess on construction and exposes it as the parser for raw incoming messages.
 */
package com.fentedor.mediclientcbd.chat.message;

/**
 * 消息帮助类
 */
public class MessageHelper {
    private MessageProcessListener messageProcessListener;

    public MessageHelper() {
        if (messageProcessListener == null) {
            messageProcessListener = new MessageProcess();
        }
    }

    public MessageProcessListener getMessageProcessListener() {
        return messageProcessListener;
    }
}
