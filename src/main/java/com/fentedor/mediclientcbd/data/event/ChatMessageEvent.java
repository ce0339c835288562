package com.fentedor.mediclientcbd.data.event;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;

import java.util.List;

/**
 * RxBus event about chat messages: one new message, a list of them, or a red packet status change
 * in a session.
 */
public class ChatMessageEvent {

    private ChatMessageData messageData;
    private List<ChatMessageData> msgList;
    private String sessionId;
    private String redpacketId;
    private String status;

    public ChatMessageData getMessageData() {
        return messageData;
    }

    public void setMessageData(ChatMessageData messageData) {
        this.messageData = messageData;
    }

    public List<ChatMessageData> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<ChatMessageData> msgList) {
        this.msgList = msgList;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
