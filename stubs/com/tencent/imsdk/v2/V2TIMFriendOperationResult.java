// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    public boolean getResultCode() { return false; }
    public java.lang.Object /*FIXME*/ getResultInfo() { return null; }
}
