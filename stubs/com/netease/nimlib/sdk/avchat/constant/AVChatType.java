// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): audio-only or video call.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO, VIDEO
}
