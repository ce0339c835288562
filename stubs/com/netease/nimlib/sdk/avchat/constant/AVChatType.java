// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.avchat.constant;

public class AVChatType {
    public static final int VIDEO = 297;
}
