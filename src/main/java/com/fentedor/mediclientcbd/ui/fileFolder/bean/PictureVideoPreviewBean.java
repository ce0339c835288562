package com.fentedor.mediclientcbd.ui.fileFolder.bean;

public class PictureVideoPreviewBean {

    private String duration;
    private String thumbnailUrl;
    private String type;
    private String url;

    public String getDuration() {
        return duration;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

}
