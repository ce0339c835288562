// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): the channel of a whiteboard session.
package com.netease.nimlib.sdk.rts.constant;

public enum RTSTunnelType {
    AUDIO, DATA
}
