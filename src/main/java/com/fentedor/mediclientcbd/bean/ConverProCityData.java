package com.fentedor.mediclientcbd.bean;

public class ConverProCityData {

    private String cityId;
    private String provinceId;

    public String getCityId() {
        return cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

}
