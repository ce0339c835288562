// Stand-in for the Tencent IM SDK (not served): the result for one extension.
package com.tencent.imsdk.v2;

public class V2TIMMessageExtensionResult {
    int resultCode;
    String resultInfo;
    V2TIMMessageExtension extension;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public V2TIMMessageExtension getExtension() {
        return extension;
    }
}
