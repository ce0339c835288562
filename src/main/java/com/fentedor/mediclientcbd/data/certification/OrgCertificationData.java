/*
 * Carries an organization's certification profile: contact details, an address and four region
 * IDs, role fields, a level, and lists of organization photos and certificate images. Accessors
 * store and return values as given, so unset fields stay null.
 */
package com.fentedor.mediclientcbd.data.certification;

import java.util.List;

/**
 * 机构认证信息
 */
public class OrgCertificationData {
    /**
     * Unlike the other fields this one has package access, so classes in the same package can read
     * or write it without the accessors.
     */
    String perfect;
    //头像
    private String portrait;
    //姓名
    private String realname;
    //手机号
    private String phone;
    //机构详细地址
    private String address;
    //职务
    private String type;
    //职称
    private String roleParent;
    /**
     * Kept alongside roleParent, and the class never derives one from the other, so each has to be
     * set on its own.
     */
    private String roleParentId;
    //关于机构
    private String introduce;
    //机构照片
    private List<String> photos;
    //证件照
    private List<String> certificate;
    //等级
    private String level;
    //省份ID
    private String provinceId;
    //城市Id
    private String cityId;
    //区域id
    private String districtId;
    //乡镇id
    private String townId;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list reference, so a caller's edits change this object.
     */
    public List<String> getCertificate() {
        return certificate;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLevel() {
        return level;
    }

    public String getPerfect() {
        return perfect;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Like certificate, the photo list is shared with the caller rather than copied.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRealname() {
        return realname;
    }

    public String getRoleParent() {
        return roleParent;
    }

    public String getRoleParentId() {
        return roleParentId;
    }

    public String getTownId() {
        return townId;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertificate(List<String> certificate) {
        this.certificate = certificate;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * The level is a free string; no allowed values are checked here.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public void setPerfect(String perfect) {
        this.perfect = perfect;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Setting the province does not clear or check the city, district or town IDs.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRoleParent(String roleParent) {
        this.roleParent = roleParent;
    }

    public void setRoleParentId(String roleParentId) {
        this.roleParentId = roleParentId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
