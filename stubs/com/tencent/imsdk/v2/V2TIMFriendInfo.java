// Stand-in for the Tencent IM SDK (not served): a friend.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMFriendInfo {
    String userID;
    String friendRemark;
    long friendAddTime;
    HashMap<String,byte[]> friendCustomInfo;
    V2TIMUserFullInfo userProfile;

    public static final int V2TIM_FRIEND_TYPE_SINGLE = 1;
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public long getFriendAddTime() {
        return friendAddTime;
    }

    public HashMap<String,byte[]> getFriendCustomInfo() {
        return friendCustomInfo;
    }

    public V2TIMUserFullInfo getUserFullInfo() {
        return userProfile;
    }

    public V2TIMUserFullInfo getUserProfile() {
        return userProfile;
    }
}
