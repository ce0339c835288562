package com.fentedor.mediclientcbd.bean;

public class DocRequestBean {

    private String areaStatus;
    private String city;
    private String district;
    private String latitude;
    private String longitude;
    private String street;
    private String doctorType;
    private int page;
    private String sort;
    private String starStatus;

    public DocRequestBean(String areaStatus, String city, String district, String doctorType, String latitude,
                          String longitude, int page, String sort, String starStatus, String street) {
        this.areaStatus = areaStatus;
        this.city = city;
        this.district = district;
        this.doctorType = doctorType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.sort = sort;
        this.starStatus = starStatus;
        this.street = street;
    }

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
