/*
 * Serializable wrapper whose data field carries a list of meeting member beans.
 */
package com.zallalio.live.ui.bean;

import java.io.Serializable;
import java.util.List;

public class MeetingMemberResponse implements Serializable {
    private List<MeetingMemberBean> data;

    /**
     * Returns null until setData is called, so callers that iterate the list should check for null
     * first.
     */
    public List<MeetingMemberBean> getData() {
        return data;
    }

    public void setData(List<MeetingMemberBean> data) {
        this.data = data;
    }
}
