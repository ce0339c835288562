package com.fentedor.mediclientcbd.bean;

public class DocRequestBean {

    private String areaStatus;
    private String city;
    private String district;
    private String latitude;
    private String longitude;
    private String street;

    public String getAreaStatus() {
        return areaStatus;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStreet() {
        return street;
    }

}
