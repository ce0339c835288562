// Stand-in for the Tencent IM SDK (not served): which history messages to get.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    int getType;
    String userID;
    String groupID;
    int count;
    V2TIMMessage lastMsg;

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }
}
