/*
 * Bean pairing a nullable Long session id with an array of user ids. The setter keeps the caller's
 * array reference rather than a copy.
 */
package com.fentedor.mediclientcbd.data;

public class CreateGroupData {
    private Long sessionId;
    private String[] userIds;

    public Long getSessionId() {
        return sessionId;
    }

    public String[] getUserIds() {
        return userIds;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }
}
