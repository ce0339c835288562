/*
 * Holds the filter values for a recommended-doctor query, such as doctor type, area, sort order,
 * star level, specialty and a LocationData value. Fields are plain values with getters and setters
 * and no validation, so any of them may be null.
 */
package com.fentedor.mediclientcbd.bean;

public class GetRecommendDoctorBean {
    private String doctorType  ;
    private String  areaStatus   ;   //地区
    private String  sort    ;   //排序状态
    private String  starStatus   ;     //星级
    /**
     * Location attached to the filters; null unless passed to a constructor or to setData.
     */
    private LocationData data ;
    private String specialty ;


    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getAreaStatus() {
        return areaStatus;
    }

    public void setAreaStatus(String areaStatus) {
        this.areaStatus = areaStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStarStatus() {
        return starStatus;
    }
    public void setStarStatus(String starStatus) {
        this.starStatus = starStatus;
    }

    public LocationData getData() {
        return data;
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * Leaves every field null so values can be supplied later through the setters.
     */
    public GetRecommendDoctorBean(){}

    /**
     * Takes area first and location second, an order unlike the field declarations, so arguments
     * are easy to swap; specialty stays null here.
     */
    public GetRecommendDoctorBean(String areaStatus, LocationData data ,String doctorType,String sort,String starStatus) {
        this.areaStatus = areaStatus;
        this.data = data;
        this.doctorType = doctorType;
        this.sort = sort;
        this.starStatus = starStatus;
    }

    /**
     * Arguments follow declaration order, and this is the only constructor that sets specialty.
     */
    public GetRecommendDoctorBean(String doctorType, String areaStatus, String sort, String starStatus, LocationData data, String specialty) {
        this.doctorType = doctorType;
        this.areaStatus = areaStatus;
        this.sort = sort;
        this.starStatus = starStatus;
        this.data = data;
        this.specialty = specialty;
    }
}
