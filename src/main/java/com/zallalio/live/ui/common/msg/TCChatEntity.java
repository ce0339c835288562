package com.zallalio.live.ui.common.msg;

/**
 * One line of the room's chat: who said it, what, and its kind (0 a message, others notices).
 */
public class TCChatEntity {
    private String senderName;
    private String content;
    private int type;

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
