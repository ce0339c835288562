// Stand-in for the Tencent IM SDK (not served): the read state of a message.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    String msgID;
    String userID;
    String groupID;
    long timestamp;
    long readCount;
    long unreadCount;
    boolean isPeerRead;

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getReadCount() {
        return readCount;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }
}
