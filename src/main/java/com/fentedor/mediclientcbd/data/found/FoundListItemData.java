package com.fentedor.mediclientcbd.data.found;

import java.util.List;

public class FoundListItemData {

    private String description;
    private String distance;
    private String doctorType;
    private String hospitalLevel;
    private String hospitalName;
    private String id;
    private String name;
    private List<String> natureOfService;
    private String portrait;
    private String realname;
    private String router;
    private String specialty;
    private int star;
    private String title;

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getNatureOfService() {
        return natureOfService;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getRouter() {
        return router;
    }

    public String getSpecialty() {
        return specialty;
    }

    public int getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

}
