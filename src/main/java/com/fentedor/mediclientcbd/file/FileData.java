package com.fentedor.mediclientcbd.file;

public class FileData {

    private String thumbnailUrl;
    private String url;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
