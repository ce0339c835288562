// Stand-in for the Tencent IM SDK (not served): a group's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    String owner;
    int role;
    int memberCount;
    boolean isAllMuted;
    int recvOpt;
    int groupAddOpt;
    int groupApproveOpt;
    /** Whether the options were set on this info, so a change request leaves the others as they are. */
    boolean addOptSet;
    boolean approveOptSet;
    long createTime;

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public int getRole() {
        return role;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isAllMuted() {
        return isAllMuted;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
        this.addOptSet = true;
    }

    public int getGroupApproveOpt() {
        return groupApproveOpt;
    }

    public void setGroupApproveOpt(int groupApproveOpt) {
        this.groupApproveOpt = groupApproveOpt;
        this.approveOptSet = true;
    }

    public long getCreateTime() {
        return createTime;
    }
}
