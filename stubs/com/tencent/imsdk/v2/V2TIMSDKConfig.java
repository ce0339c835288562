// Stand-in for the Tencent IM SDK (not served): SDK settings.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    int logLevel;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }
}
