// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): a call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final long chatId;
    private final String extra;

    public AVChatData(long chatId, String extra) {
        this.chatId = chatId;
        this.extra = extra;
    }

    public long getChatId() {
        return chatId;
    }

    public String getExtra() {
        return extra;
    }
}
