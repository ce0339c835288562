package com.fentedor.mediclientcbd.data.certification;

import java.io.Serializable;

public class HospitalData implements Serializable {

    private String address;
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String id;
    private String name;
    private String provinceId;
    private String provinceName;
    private String townName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getTownName() {
        return townName;
    }

}
