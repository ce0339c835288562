package com.fentedor.mediclientcbd.bean;

public class InformationBean {

    private String icon;
    private String link;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

}
