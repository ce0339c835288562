package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class FeedBack {

    private String diagnose;
    private String extInfo;
    private List<String> imageList;
    private String name;
    private String phone;
    private String symptom;

    public String getDiagnose() {
        return diagnose;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSymptom() {
        return symptom;
    }

}
