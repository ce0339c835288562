// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotification {
    public void setSessionId(java.lang.String s) {}
    public void setConfig(com.netease.nimlib.sdk.msg.model.CustomNotificationConfig config) {}
    public void setContent(java.lang.String s) {}
    public void setApnsText(java.lang.String s) {}
    public void setSendToOnlineUserOnly(boolean b) {}
}
