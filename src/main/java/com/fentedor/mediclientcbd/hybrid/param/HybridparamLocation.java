package com.fentedor.mediclientcbd.hybrid.param;

public class HybridparamLocation {

    private String callBack;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;

    public String getCallBack() {
        return callBack;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddress(String address) {
        this.address = address;
    }

}
