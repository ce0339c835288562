/*
 * Stores an event id, two long values and an int conference status, each behind a plain getter and
 * setter with no checks, so the numbers read 0 and eventId null until set.
 */
package com.fentedor.mediclientcbd.data.meeting;

/**
 * 视频主持人返回的类
 */
public class VideoAnchorData {
    private String eventId;
    private long created;
    /**
     * runningTime is stored apart from created; nothing here derives one from the other.
     */
    private long runningTime;
    private int academicConferenceStatus;

    public int getAcademicConferenceStatus() {
        return academicConferenceStatus;
    }

    public long getCreated() {
        return created;
    }

    public String getEventId() {
        return eventId;
    }

    public long getRunningTime() {
        return runningTime;
    }

    public void setAcademicConferenceStatus(int academicConferenceStatus) {
        this.academicConferenceStatus = academicConferenceStatus;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setRunningTime(long runningTime) {
        this.runningTime = runningTime;
    }
}
