// Stand-in for the Tencent IM SDK (not served): the content of a message.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    /** How much of a download is done. */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}
