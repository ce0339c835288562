// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfoResult {
    public java.lang.Object /*FIXME*/ getMemberInfoList() { return null; }
    public long getNextSeq() { return 0L; }
}
