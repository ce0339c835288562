// Stand-in for the NetEase NIM SDK (not served): a notification sent to one account or team, not kept as a message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class CustomNotification {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String content;
    private String apnsText;
    private boolean sendToOnlineUserOnly = true;
    private CustomNotificationConfig config;
    private String fromAccount;

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setApnsText(String apnsText) {
        this.apnsText = apnsText;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    public void setConfig(CustomNotificationConfig config) {
        this.config = config;
    }
}
