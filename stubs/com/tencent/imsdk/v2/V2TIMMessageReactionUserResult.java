// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMMessageReactionUserResult {
    public long getNextSeq() { return 0L; }
    public Iterable<com.tencent.imsdk.v2.V2TIMUserInfo> getUserInfoList() { return null; }
    public boolean getIsFinished() { return false; }
}
