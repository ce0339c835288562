package com.zallalio.live.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A booked live show or meeting, as the booking list and its detail screen show it.
 */
public class BookListBean implements Serializable {
    private AcademicActivityInfo activityInfo;
    private String cameraStatus;
    private String coverImgUrl;
    private String description;
    private String displayTime;
    private String displayType;
    private String encryptionPassword;
    private String encryptionStatus;
    private String id;
    private String liveStartTime;
    private MaterialBean material;
    private String memberName;
    private String roomIdStr;
    private List<String> tags;
    private String tagsText;
    private String title;
    private String type;

    public AcademicActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public String getCameraStatus() {
        return cameraStatus;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getEncryptionPassword() {
        return encryptionPassword;
    }

    public String getEncryptionStatus() {
        return encryptionStatus;
    }

    public String getId() {
        return id;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRoomIdStr() {
        return roomIdStr;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTagsText() {
        return tagsText;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
