package com.fentedor.mediclientcbd.bean;

public class ImgAndContent {

    private String imageId;
    private String title;

    public String getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

}
