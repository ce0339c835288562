// Stand-in for the Tencent IM SDK (not served): which history messages to get.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = V2TIMMessageManager.V2TIM_GET_CLOUD_OLDER_MSG;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = V2TIMMessageManager.V2TIM_GET_CLOUD_NEWER_MSG;

    int getType;
    java.util.List<Integer> messageTypeList;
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

    /** Only messages of these element types; null for all. */
    public void setMessageTypeList(java.util.List<Integer> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }
}
