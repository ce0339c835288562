// Stand-in for the Tencent IM SDK (not served): an in-memory IM with no network.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    public static class V2ProgressInfo {
        public int getCurrentSize() { return 0; }
        public int getTotalSize() { return 0; }
    }
}
