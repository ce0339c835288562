/*
 * Wrapper holding one ParseMeetingListData value under data, with a getter and setter.
 */
package com.zallalio.live.ui.meetinglist;

public class ParseMeetingData {

    private ParseMeetingListData data;

    public ParseMeetingListData getData() {
        return data;
    }

    public void setData(ParseMeetingListData data) {
        this.data = data;
    }

}
