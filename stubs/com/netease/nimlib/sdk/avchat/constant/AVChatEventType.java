// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): the callee's answers.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE, CALLEE_ACK_REJECT, CALLEE_ACK_BUSY
}
