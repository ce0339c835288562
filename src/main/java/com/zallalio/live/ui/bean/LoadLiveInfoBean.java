package com.zallalio.live.ui.bean;

import java.util.List;

/**
 * A live room as the server describes it when the anchor or an audience opens it, and the fields sent back when it is saved.
 */
public class LoadLiveInfoBean {
    private AcademicActivityInfo activityInfo;
    private AppointmentInfo appointmentInfo;
    private String appointmentType;
    private String cameraStatus;
    private List<String> coverImgList;
    private String coverImgUrl;
    private String encryptionStatus;
    private String id;
    private String likeCount;
    private String link;
    private String liveFlag;
    private String liveId;
    private String liveStatus;
    private MaterialBean material;
    private String memberCertificateStatus;
    private String memberId;
    private String memberName;
    private String memberPortrait;
    private boolean needScreenshot;
    private String roomId;
    private String roomIdStr;
    private String router;
    private Integer screenshotTime;
    private String shareContent;
    private String shareIcon;
    private String shareTitle;
    private List<String> tags;
    private String title;
    private String type;
    private List<LiveTypeBean> typeList;
    private String encryptionPassword;
    private String password;
    private String recordId;
    private String modality;
    private String screenWidth;
    private String screenHeight;

    public AcademicActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public AppointmentInfo getAppointmentInfo() {
        return appointmentInfo;
    }

    public String getAppointmentType() {
        return appointmentType;
    }

    public String getCameraStatus() {
        return cameraStatus;
    }

    public List<String> getCoverImgList() {
        return coverImgList;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getEncryptionStatus() {
        return encryptionStatus;
    }

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLink() {
        return link;
    }

    public String getLiveFlag() {
        return liveFlag;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public String getMemberCertificateStatus() {
        return memberCertificateStatus;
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

    public Boolean getNeedScreenshot() {
        return needScreenshot;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomIdStr() {
        return roomIdStr;
    }

    public String getRouter() {
        return router;
    }

    public Integer getScreenshotTime() {
        return screenshotTime;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<LiveTypeBean> getTypeList() {
        return typeList;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setModality(String modality) {
        this.modality = modality;
    }

    public void setScreenWidth(String screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(String screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setCameraStatus(String cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public void setEncryptionPassword(String encryptionPassword) {
        this.encryptionPassword = encryptionPassword;
    }

    public void setEncryptionStatus(String encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterial(MaterialBean material) {
        this.material = material;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEncryptionPassword() {
        return encryptionPassword;
    }

    public String getPassword() {
        return password;
    }

    public String getRecordId() {
        return recordId;
    }
}
