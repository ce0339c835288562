package com.fentedor.mediclientcbd.bean;

public class AreaData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
