package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class PatientHomeSubBean {

    private String description;
    private String link;
    private String name;
    private String nameColor;
    private List<PatientHomeSubBean> patientHomeSubModuleList;
    private String picture;
    private String prepareAndroidClass;
    private String prepareAndroidMethod;
    private boolean linkNeedLogin;

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getNameColor() {
        return nameColor;
    }

    public List<PatientHomeSubBean> getPatientHomeSubModuleList() {
        return patientHomeSubModuleList;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrepareAndroidClass() {
        return prepareAndroidClass;
    }

    public String getPrepareAndroidMethod() {
        return prepareAndroidMethod;
    }

    public boolean isLinkNeedLogin() {
        return linkNeedLogin;
    }

}
