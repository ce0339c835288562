package com.fentedor.mediclientcbd.bean;

import java.io.Serializable;

public class PackageInfo implements Serializable {

    private String description;
    private String id;
    private String months;
    private String name;
    private String price;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getMonths() {
        return months;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

}
