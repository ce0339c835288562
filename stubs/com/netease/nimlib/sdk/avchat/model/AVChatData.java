// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    public java.lang.String getChatId() { return null; }
    public java.lang.String getExtra() { return null; }
}
