// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMMessageExtensionResult {
    public int getResultCode() { return 0; }
    public com.tencent.imsdk.v2.V2TIMMessageExtension getExtension() { return null; }
    public java.lang.Object /*FIXME*/ getResultInfo() { return null; }
}
