// Stand-in for the NetEase NIM SDK (not served): the state of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    draft, sending, success, fail
}
