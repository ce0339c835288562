/*
 * Callback params plus nine values the page sends: portrait, realname, hospitalName, doctorType,
 * titleType, memberDetail, two portrait background color strings and an isClose flag. Getters and
 * setters only store and return them. Nothing is parsed, checked or defaulted beyond Java's field
 * defaults.
 */
package com.fentedor.mediclientcbd.hybrid.param;

import com.valbefen.param.HybridParamCallBack;

public class HybridParamBusiness extends HybridParamCallBack {

    private String portrait;

    private String realname;

    private String hospitalName;

    private String doctorType;

    private String titleType;

    /**
     * A mapper that binds by field name, as Gson does, reads this from the key isClose even though
     * the setter is setClose; if the key is absent it stays false.
     */
    private boolean isClose;

    private String memberDetail;

    /**
     * Both color values stay raw strings, so any format check or parsing falls to whoever reads
     * them.
     */
    private String portraitBgColorFrom;

    private String portraitBgColorTo;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public String getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(String memberDetail) {
        this.memberDetail = memberDetail;
    }

    public String getPortraitBgColorFrom() {
        return portraitBgColorFrom;
    }

    public void setPortraitBgColorFrom(String portraitBgColorFrom) {
        this.portraitBgColorFrom = portraitBgColorFrom;
    }

    public String getPortraitBgColorTo() {
        return portraitBgColorTo;
    }

    public void setPortraitBgColorTo(String portraitBgColorTo) {
        this.portraitBgColorTo = portraitBgColorTo;
    }
}
