package com.fentedor.mediclientcbd.bean;

public class SDKLocationBean {

    private String address;
    private String cityName;
    private String district;
    private String latitude;
    private String longitude;
    private String province;
    private String street;

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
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

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

}
