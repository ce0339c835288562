/*
 * Serializable record of one viewing session: which member watched which live room, with start and
 * end times kept as unparsed strings. It only stores and returns these four values, derives no
 * duration and does not check that the end comes after the start.
 */
package com.zallalio.live.ui.bean;

import java.io.Serializable;

public class WatchRecord implements Serializable {
    /** 结束时间 */
    private String endTime;
    /** 直播间id */
    private String liveId;
    /** 用户id */
    private String memberId;
    /** 开始时间 */
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
