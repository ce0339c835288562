package com.zallalio.live.ui.bean;

/**
 * One live room in the room list.
 */
public class LiveListBean extends LiveInfoBean {
    private String appointmentType;
    private String coverImgUrl;
    private String displayTime;
    private String memberId;
    private String memberName;
    private String memberPortrait;
    private String router;
    private String title;

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDisplayTime() {
        return displayTime;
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

}
