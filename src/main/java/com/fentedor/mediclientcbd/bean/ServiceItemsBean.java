package com.fentedor.mediclientcbd.bean;

public class ServiceItemsBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
