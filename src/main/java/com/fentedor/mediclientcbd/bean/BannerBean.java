package com.fentedor.mediclientcbd.bean;

public class BannerBean {

    private String route;
    private String uri;

    public String getRoute() {
        return route;
    }

    public String getUri() {
        return uri;
    }

}
