// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMGroupApplication {
    public java.lang.String getGroupID() { return null; }
    public int getApplicationType() { return 0; }
    public long getAddTime() { return 0L; }
    public java.lang.String getFromUser() { return null; }
    public java.lang.String getToUser() { return null; }
    public java.lang.String getFromUserNickName() { return null; }
    public java.lang.String getFromUserFaceUrl() { return null; }
    public java.lang.String getRequestMsg() { return null; }
    public java.lang.String getHandledMsg() { return null; }
    public int getHandleStatus() { return 0; }
    public java.lang.Object /*FIXME*/ getHandleResult() { return null; }
}
