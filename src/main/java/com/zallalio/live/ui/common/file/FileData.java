package com.zallalio.live.ui.common.file;

/**
 * The server's answer to a file upload: the stored file's address.
 */
public class FileData {
    private String url;

    public String getUrl() {
        return url;
    }
}
