package com.fentedor.mediclientcbd.bean;

public class SpecialtyEntity {

    private String name;

    public String getName() {
        return name;
    }

}
