package com.fentedor.mediclientcbd.bean.chat;

public class GroupMemberDetailsBean {

    private String age;
    private String doctorTypeText;
    private String gender;
    private String hospitalName;
    private String id;
    private String portrait;
    private String portraitBgColor;
    private String realname;
    private String relationShip;
    private String titleType;
    private String usertype;

    public String getAge() {
        return age;
    }

    public String getDoctorTypeText() {
        return doctorTypeText;
    }

    public String getGender() {
        return gender;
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

    public String getPortraitBgColor() {
        return portraitBgColor;
    }

    public String getRealname() {
        return realname;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public String getTitleType() {
        return titleType;
    }

    public String getUsertype() {
        return usertype;
    }

}
