package com.fentedor.mediclientcbd.ui.fileFolder.bean;

import java.io.Serializable;

public class PictureVideoPreviewBean implements Serializable {

    private String duration;
    private String thumbnailUrl;
    private String type;
    private String url;

    /**
     * @param type "2" for a video, else a picture
     */
    public PictureVideoPreviewBean(String url, String type, String duration, String thumbnailUrl) {
        this.url = url;
        this.type = type;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
    }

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
