package com.fentedor.mediclientcbd.data.upload;

public class UploadImageData {

    private String imageUrl;
    private String originalPath;
    private int position;
    private int status;

    public UploadImageData() {
    }

    /** A local picture still to upload. */
    public UploadImageData(String originalPath, int status) {
        this.originalPath = originalPath;
        this.status = status;
    }

    /** A picture already on the server (status 2 = uploaded). */
    public UploadImageData(int status, String imageUrl, String originalPath) {
        this.status = status;
        this.imageUrl = imageUrl;
        this.originalPath = originalPath;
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

}
