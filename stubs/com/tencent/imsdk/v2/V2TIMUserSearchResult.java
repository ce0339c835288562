// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMUserSearchResult {
    public java.lang.String getNextCursor() { return null; }
    public java.util.List<com.tencent.imsdk.v2.V2TIMUserInfo> getUserList() { return null; }
    public void getTotalCount() {}
    public boolean getIsFinished() { return false; }
}
