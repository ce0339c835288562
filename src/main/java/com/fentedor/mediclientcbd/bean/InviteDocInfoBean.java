package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class InviteDocInfoBean {

    private String countContracts;
    private String description;
    private String hospitalName;
    private String id;
    private String portrait;
    private String realname;
    private String signStatus;
    private List<SpecialtyBean> specialty;
    private String titleType;
    private boolean inService;
    private boolean isStar;

    public String getCountContracts() {
        return countContracts;
    }

    public String getDescription() {
        return description;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public List<SpecialtyBean> getSpecialty() {
        return specialty;
    }

    public String getTitleType() {
        return titleType;
    }

    public boolean isInService() {
        return inService;
    }

    public boolean isIsStar() {
        return isStar;
    }

}
