package com.fentedor.mediclientcbd.bean;

import com.niceapp.lib.tagview.widget.Tag;
import java.io.Serializable;
import java.util.List;

public class PersonalData implements Serializable {

    private String address;
    private String birthday;
    private String cardNumber;
    private String cardType;
    private List<Tag> careList;
    private String cityId;
    private String cityName;
    private String communityId;
    private String communityName;
    private String districtId;
    private String districtName;
    private String gender;
    private String height;
    private String provinceId;
    private String provinceName;
    private String realName;
    private String townId;
    private String townName;
    private String userPortrait;
    private String weight;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public List<Tag> getCareList() {
        return careList;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealName() {
        return realName;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public String getWeight() {
        return weight;
    }

}
