/*
 * A plain holder for a list of meeting items, read and replaced only through its getter and
 * setter.
 */
package com.zallalio.live.ui.meetinglist;

import com.zallalio.live.ui.bean.MeetingItemData;

import java.util.List;

public class ParseMeetingListData {
    private List<MeetingItemData> list;
    public List<MeetingItemData> getList() {
        return list;
    }

    public void setList(List<MeetingItemData> list) {
        this.list = list;
    }
}
