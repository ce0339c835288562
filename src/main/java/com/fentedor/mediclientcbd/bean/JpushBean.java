package com.fentedor.mediclientcbd.bean;

public class JpushBean {

    private String route;

    public String getRoute() {
        return route;
    }

}
