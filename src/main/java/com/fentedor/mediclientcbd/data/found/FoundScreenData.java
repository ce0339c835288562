package com.fentedor.mediclientcbd.data.found;

public class FoundScreenData {

    private String name;

    public String getName() {
        return name;
    }

}
