// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.msg.model;

public class IMMessage {
    public void setContent(java.lang.String s) {}
    public void setConfig(com.netease.nimlib.sdk.msg.model.CustomMessageConfig config) {}
}
