package com.zallalio.live.ui.bean;

/**
 * A live room's id and booking button state in a search result.
 */
public class LiveInfoBean {
    private String buttonStatus;
    private String id;

    public String getButtonStatus() {
        return buttonStatus;
    }

    public String getId() {
        return id;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }
}
