// Stand-in for the Tencent IM SDK (not served): a member of a group.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    String userID;
    String nickName;
    String nameCard;
    String faceUrl;
    String friendRemark;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getFriendRemark() {
        return friendRemark;
    }
}
