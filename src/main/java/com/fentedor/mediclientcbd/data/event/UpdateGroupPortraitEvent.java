package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event: the portrait of a group session changed; ext carries the new icon.
 */
public class UpdateGroupPortraitEvent {

    private boolean refresh;
    private String sessionId;
    private String ext;

    public UpdateGroupPortraitEvent(boolean refresh, String sessionId, String ext) {
        this.refresh = refresh;
        this.sessionId = sessionId;
        this.ext = ext;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getExt() {
        return ext;
    }
}
