// Stand-in for the NetEase NIM SDK (not served): how a custom notification is pushed.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomNotificationConfig implements Serializable {
    public boolean enablePush = true;
    public boolean enablePushNick = true;
    public boolean enableUnreadCount = true;
}
