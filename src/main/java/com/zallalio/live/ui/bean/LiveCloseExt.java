package com.zallalio.live.ui.bean;

/**
 * What the anchor sends when closing a live show.
 */
public class LiveCloseExt {
    private String id;
    private String payStatus;

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
