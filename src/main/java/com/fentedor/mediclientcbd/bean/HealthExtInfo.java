package com.fentedor.mediclientcbd.bean;

public class HealthExtInfo {

    private String allergy;
    private String exposeHistory;
    private String id;

    public String getAllergy() {
        return allergy;
    }

    public String getExposeHistory() {
        return exposeHistory;
    }

    public String getId() {
        return id;
    }

}
