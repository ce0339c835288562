// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.msg.model;

public class CustomNotificationConfig {
    public boolean enablePush;
    public boolean enablePushNick;
    public boolean enableUnreadCount;
}
