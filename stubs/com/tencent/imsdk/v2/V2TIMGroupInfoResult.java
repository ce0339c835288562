// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    public boolean getResultCode() { return false; }
    public com.tencent.imsdk.v2.V2TIMGroupInfo getGroupInfo() { return null; }
    public java.lang.String getResultMessage() { return null; }
}
