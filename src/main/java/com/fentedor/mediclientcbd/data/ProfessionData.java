package com.fentedor.mediclientcbd.data;

public class ProfessionData {

    private String id;
    private String name;

    public ProfessionData() {
    }

    public ProfessionData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
