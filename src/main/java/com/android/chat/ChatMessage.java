package com.android.chat;

/**
 * The server's acknowledgement of a sent message; its id is the one the message went out with.
 */
public class ChatMessage {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
