/*
 * Carries an id and a camera status string as a mutable pair; both come from the constructor and
 * either can be replaced later through its setter.
 */
package com.zallalio.live.ui.meeting.event;

public class StartMeetingEvent {
    private String id;
    private String cameraStatus;

    public StartMeetingEvent(String id, String cameraStatus) {
        this.id = id;
        this.cameraStatus = cameraStatus;
    }

    public String getCameraStatus() {
        return cameraStatus;
    }

    public String getId() {
        return id;
    }

    public void setCameraStatus(String cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public void setId(String id) {
        this.id = id;
    }
}
