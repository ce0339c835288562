package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event about one chat session (or the whole session list when sessionId is null).
 */
public class RefreshSessionEvent {

    private boolean refresh;
    private String sessionId;
    private String nickname;

    public RefreshSessionEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public RefreshSessionEvent(boolean refresh, String sessionId) {
        this.refresh = refresh;
        this.sessionId = sessionId;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
