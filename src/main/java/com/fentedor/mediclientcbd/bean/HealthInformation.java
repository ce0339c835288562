package com.fentedor.mediclientcbd.bean;

public class HealthInformation {

    private String content;
    private String icon;
    private String id;
    private String linkUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

}
