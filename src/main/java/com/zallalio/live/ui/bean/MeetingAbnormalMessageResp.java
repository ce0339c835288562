package com.zallalio.live.ui.bean;

/**
 * A risk event that the server reports during a meeting.
 */
public class MeetingAbnormalMessageResp {
    private String eventDesc;
    private int eventLevel;

    public String getEventDesc() {
        return eventDesc;
    }

    public int getEventLevel() {
        return eventLevel;
    }
}
