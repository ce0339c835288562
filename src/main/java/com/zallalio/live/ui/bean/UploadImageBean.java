package com.zallalio.live.ui.bean;

/**
 * The server's answer to an image upload: the stored picture's address.
 */
public class UploadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
