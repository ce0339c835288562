package com.fentedor.mediclientcbd.bean;

public class ImgAndContent {

    private int imageId;
    private String title;

    public int getImageId() {
        return imageId;
    }

    public String getTitle() {
        return title;
    }

}
