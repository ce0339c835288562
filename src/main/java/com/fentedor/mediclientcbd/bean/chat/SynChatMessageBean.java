/*
 * Mutable holder for seven values: target user, start id, limit, back, serve id, family member id
 * and session id. Each getter returns exactly what its setter stored, with no validation or
 * defaults beyond Java's.
 */
package com.fentedor.mediclientcbd.bean.chat;

public class SynChatMessageBean {
    private String toUser;
    private String startId;
    /**
     * limit and back are ints that start at 0. Nothing here checks their range, so callers must
     * set them explicitly.
     */
    private int limit;
    private int back;
    private String serveId;
    private String familyMemberId;
    private String sessionId;

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getStartId() {
        return startId;
    }

    public void setStartId(String startId) {
        this.startId = startId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getBack() {
        return back;
    }

    public void setBack(int back) {
        this.back = back;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public void setFamilyMemberId(String familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
