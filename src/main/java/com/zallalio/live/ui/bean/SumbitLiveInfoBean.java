/*
 * Extends LoadLiveInfoBean with a description and a live start time, both stored as plain strings
 * behind getters and setters.
 */
package com.zallalio.live.ui.bean;

public class SumbitLiveInfoBean extends LoadLiveInfoBean{
    private String description;
    private String liveStartTime;

    public String getDescription() {
        return description;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }
}
