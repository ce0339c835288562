package com.fentedor.mediclientcbd.data.found;

public class FoundScreenData {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
