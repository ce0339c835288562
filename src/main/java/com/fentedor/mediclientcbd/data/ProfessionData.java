package com.fentedor.mediclientcbd.data;

public class ProfessionData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
