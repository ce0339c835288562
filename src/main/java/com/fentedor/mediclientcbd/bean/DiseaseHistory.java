package com.fentedor.mediclientcbd.bean;

import java.io.Serializable;

public class DiseaseHistory implements Serializable {

    private String desc;
    private String end;
    private String id;
    private String name;
    private String start;

    public String getDesc() {
        return desc;
    }

    public String getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStart() {
        return start;
    }

}
