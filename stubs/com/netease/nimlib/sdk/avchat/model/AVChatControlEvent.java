// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
    public java.lang.String getAccount() { return null; }
    public java.lang.Object /*FIXME*/ getControlCommand() { return null; }
}
