package com.fentedor.mediclientcbd.bean;

import android.widget.ImageView;

public class BannerData {

    private String content;
    private String detailLink;
    private String func;
    private String icon;
    private int id;
    private transient ImageView imageView;
    private JumpData jumpData;
    private String popupButton;
    private String popupContent;
    private String popupImgUrl;
    private String title;
    private String url;
    private boolean popUp;

    public String getContent() {
        return content;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public String getFunc() {
        return func;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public JumpData getJumpData() {
        return jumpData;
    }

    public String getPopupButton() {
        return popupButton;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getPopupImgUrl() {
        return popupImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPopUp() {
        return popUp;
    }

}
