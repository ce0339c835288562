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

    /**
     * Stand-in plumbing: a download copies the file the sender gave to the path asked for, reporting the progress
     * once done; a file that is gone is an error.
     */
    static void copy(final String from, final String to, final V2TIMDownloadCallback callback) {
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                java.io.File source = from == null ? null : new java.io.File(from);
                if (source == null || !source.isFile()) {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "file not found");
                    return;
                }
                try (java.io.InputStream in = new java.io.FileInputStream(source);
                     java.io.OutputStream out = new java.io.FileOutputStream(to)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (java.io.IOException e) {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, e.getMessage());
                    return;
                }
                callback.onProgress(new V2ProgressInfo(source.length(), source.length()));
                callback.onSuccess();
            }
        });
    }
}
