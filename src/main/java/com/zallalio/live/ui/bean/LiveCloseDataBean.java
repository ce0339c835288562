package com.zallalio.live.ui.bean;

import java.io.Serializable;

/**
 * The figures of a finished live show or meeting.
 */
public class LiveCloseDataBean implements Serializable {
    private String id;
    private String likeCount;
    private String liveTime;
    private String payText;
    private String viewerCount;
    private boolean showFrame;

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getPayText() {
        return payText;
    }

    public String getViewerCount() {
        return viewerCount;
    }

    public boolean isShowFrame() {
        return showFrame;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public void setViewerCount(String viewerCount) {
        this.viewerCount = viewerCount;
    }
}
