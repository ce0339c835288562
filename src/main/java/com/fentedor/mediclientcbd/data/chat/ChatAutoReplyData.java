/*
 * Holds one auto-reply flag for a session plus a boxed Long id, filled either all at once by the
 * three-argument constructor or field by field through setters; the no-arg constructor leaves id
 * and sessionId null and autoReply false.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 自动回复消息实体
 */
public class ChatAutoReplyData {
    private Long id;
    private boolean autoReply;
    private String sessionId;

    public ChatAutoReplyData(Long id, boolean autoReply, String sessionId) {
        this.id = id;
        this.autoReply = autoReply;
        this.sessionId = sessionId;
    }

    public ChatAutoReplyData() {
    }

    /**
     * getAutoReply and isAutoReply both return the same autoReply field, so the two can never
     * differ.
     */
    public boolean getAutoReply() {
        return this.autoReply;
    }

    public Long getId() {
        return this.id;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public boolean isAutoReply() {
        return this.autoReply;
    }

    public void setAutoReply(boolean autoReply) {
        this.autoReply = autoReply;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
