// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMFriendApplicationResult {
    public int getUnreadCount() { return 0; }
    public java.util.List<com.tencent.imsdk.v2.V2TIMFriendApplication> getFriendApplicationList() { return null; }
}
