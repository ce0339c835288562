package com.zallalio.live.ui.bean;

/**
 * One live room in the room list.
 */
public class LiveListBean {
    private String appointmentType;
    private String buttonStatus;
    private String coverImgUrl;
    private String displayTime;
    private String id;
    private String memberId;
    private String memberName;
    private String memberPortrait;
    private String router;
    private String title;

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public String getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }
}
