package com.fentedor.mediclientcbd.bean;

public class DoctorInfo {

    private String avatar;
    private String hospitalName;
    private int id;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
