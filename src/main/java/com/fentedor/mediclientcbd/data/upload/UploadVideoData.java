package com.fentedor.mediclientcbd.data.upload;

public class UploadVideoData {

    private int duration;
    private String imageUrl;
    private String originalPath;
    private int position;
    private int status;
    private String videoUrl;

    public UploadVideoData() {
    }

    /** A local video still to upload. */
    public UploadVideoData(String originalPath, int status) {
        this.originalPath = originalPath;
        this.status = status;
    }

    /** A video already on the server (status 2 = uploaded). */
    public UploadVideoData(String imageUrl, String videoUrl, float duration, int status) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.duration = (int) duration;
        this.status = status;
    }

    public int getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
