package com.fentedor.mediclientcbd.data.upload;

public class UploadAudioData {

    private String audioUrl;
    private String duration;
    private String originalPath;
    private int position;
    private int status;

    public UploadAudioData() {
    }

    /** An audio already on the server (status 2 = uploaded). */
    public UploadAudioData(int status, String audioUrl) {
        this.status = status;
        this.audioUrl = audioUrl;
    }

    /** A local recording still to upload. */
    public UploadAudioData(String originalPath, String duration, int status) {
        this.originalPath = originalPath;
        this.duration = duration;
        this.status = status;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getDuration() {
        return duration;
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

}
