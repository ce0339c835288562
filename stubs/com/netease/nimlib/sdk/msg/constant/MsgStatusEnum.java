// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.msg.constant;

public class MsgStatusEnum {
    public static final int success = 58;
}
