// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): the callee's answer to a call.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    private final AVChatEventType event;

    public AVChatCalleeAckEvent(long chatId, String account, AVChatEventType event) {
        super(chatId, account);
        this.event = event;
    }

    public AVChatEventType getEvent() {
        return event;
    }
}
