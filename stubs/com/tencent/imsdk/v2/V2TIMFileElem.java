// Stand-in for the Tencent IM SDK (not served): a file message.
package com.tencent.imsdk.v2;

public class V2TIMFileElem extends V2TIMElem {
    String path;
    String uuid;
    String fileName;
    int fileSize;

    public String getPath() {
        return path;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void downloadFile(String path, V2TIMDownloadCallback callback) {
        copy(this.path, path, callback);
    }
}
