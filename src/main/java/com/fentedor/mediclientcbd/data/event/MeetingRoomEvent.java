package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event for an academic meeting room notice; status 1 = banned, 2 = ban lifted,
 * 3 = kicked out of the room.
 */
public class MeetingRoomEvent {

    private int status;
    private String sessionId;
    private String remind;
    private String currentStatus;
    private String conferenceId;

    public MeetingRoomEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }
}
