// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    public java.lang.String getUserID() { return null; }
    public void getFaceUrl() {}
    public java.lang.String getNickName() { return null; }
    public void getBirthday() {}
}
