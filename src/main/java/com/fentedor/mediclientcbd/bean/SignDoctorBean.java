package com.fentedor.mediclientcbd.bean;

public class SignDoctorBean {

    private String hospitalName;
    private int id;
    private String portrait;
    private String realname;
    private String special;
    private String titleType;
    private boolean inService;
    private boolean star;

    public String getHospitalName() {
        return hospitalName;
    }

    public int getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getSpecial() {
        return special;
    }

    public String getTitleType() {
        return titleType;
    }

    public boolean isInService() {
        return inService;
    }

    public boolean isStar() {
        return star;
    }

}
