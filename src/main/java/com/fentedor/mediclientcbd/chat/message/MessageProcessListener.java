/*
 * Receives one raw incoming socket message for parsing.
 */
package com.fentedor.mediclientcbd.chat.message;

/**
 * 解析消息Interface
 */
public interface MessageProcessListener {
    void processMessage(String message);
}
