/*
 * Holds the anchor account that the room video polling response is parsed into.
 */
package com.fentedor.chat.meeting.model;

/**
 * @desc MeetingData
 */
public class MeetingData {

    private String anchorId;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
