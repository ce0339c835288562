package com.fentedor.mediclientcbd.model;

public class HealthInfo {

    private String allergies;
    private int allergyStatus;
    private String exposeIds;
    private int exposeStatus;

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public int getAllergyStatus() {
        return allergyStatus;
    }

    public String getExposeIds() {
        return exposeIds;
    }

    public void setExposeIds(String exposeIds) {
        this.exposeIds = exposeIds;
    }

    public int getExposeStatus() {
        return exposeStatus;
    }

}
