/*
 * Collects the fields of a live-broadcast booking submission as strings: cover image URL,
 * description, id, start time, title and room type. It also holds an appointment type and a
 * modality, which both start as "1" instead of null. Values are set through setters and read back
 * through getters with no conversion or checks.
 */
package com.zallalio.live.ui.bean;

public class SubmitBookListInfo {
    /** 直播模式 */
    private String appointmentType = "1";
    /** 封面图片 */
    private String coverImgUrl;
    /** 描述 */
    private String description;
    /** id */
    private String id;
    /** 直播开始时间 */
    private String liveStartTime;
    /** 直播名称 */
    private String title;
    /** 直播间类型 */
    private String type;
    /** 上会形式 */
    private String modality = "1";

    /**
     * Returns "1" on a fresh instance unless setAppointmentType replaced it, and passing null to
     * the setter makes this return null.
     */
    public String getAppointmentType() {
        return appointmentType;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    /**
     * Like appointmentType, this starts as "1", so a modality that was never set reads as "1"
     * rather than null.
     */
    public String getModality() {
        return modality;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setModality(String modality) {
        this.modality = modality;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
