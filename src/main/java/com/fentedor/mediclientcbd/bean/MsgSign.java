package com.fentedor.mediclientcbd.bean;

public class MsgSign {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

}
