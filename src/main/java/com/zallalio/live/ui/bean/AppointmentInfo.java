package com.zallalio.live.ui.bean;

/**
 * The notice of a booked live show: who presents it, when, and what about.
 */
public class AppointmentInfo {
    private String anchorIntroduce;
    private String anchorName;
    private String anchorPortrait;
    private String anchorTitle;
    private String buttonStatus;
    private String description;
    private String descriptionTitle;
    private String time;
    private String timeTitle;

    public String getAnchorIntroduce() {
        return anchorIntroduce;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorPortrait() {
        return anchorPortrait;
    }

    public String getAnchorTitle() {
        return anchorTitle;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }
}
