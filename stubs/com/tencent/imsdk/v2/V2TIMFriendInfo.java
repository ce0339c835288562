// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    public java.lang.String getUserID() { return null; }
    public java.lang.String getFriendRemark() { return null; }
    public long getFriendAddTime() { return 0L; }
    public java.util.HashMap getFriendCustomInfo() { return null; }
    public com.tencent.imsdk.v2.V2TIMUserFullInfo getUserProfile() { return null; }
}
