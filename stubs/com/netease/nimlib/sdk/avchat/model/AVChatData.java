// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): a call.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatData {
    private final long chatId;
    private final String extra;
    private String account;
    private AVChatType chatType = AVChatType.AUDIO;

    public AVChatData(long chatId, String extra) {
        this.chatId = chatId;
        this.extra = extra;
    }

    public AVChatData(long chatId, String account, AVChatType chatType, String extra) {
        this(chatId, extra);
        this.account = account;
        this.chatType = chatType;
    }

    /** The other side of a one-to-one call. */
    public String getAccount() {
        return account;
    }

    public AVChatType getChatType() {
        return chatType;
    }

    public long getChatId() {
        return chatId;
    }

    public String getExtra() {
        return extra;
    }
}
