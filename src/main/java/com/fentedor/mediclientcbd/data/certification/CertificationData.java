/*
 * Carries a practitioner's certification profile: personal details, lists of specialties and
 * certificate images, role, department and hospital IDs, and a four-level location of province,
 * city, district and town IDs. Each field has a plain getter and setter that store and return
 * values as given, with no checks or conversions, so any field stays null until it is set.
 */
package com.fentedor.mediclientcbd.data.certification;

import java.util.List;

/**
 * Role, department and region IDs are plain strings, so nothing here checks that a city belongs to
 * the chosen province or that a department belongs to the hospital.
 */
public class CertificationData {

    //头像
    private String portrait;
    //姓名
    private String realname;
    //性别
    private String gender;
    //联系方式
    private String phone;
    //擅长
    private List<String> specialty;
    //证件照
    private List<String> certificate;
    //职务
    private String roleId;
    //科室
    private String departmentId;
    //职称
    private String roleParentId;
    //简介
    private String introduce;
    //地址
    private String address;
    //城市
    private String cityId;
    //所属医院编号
    private String hospitalId;
    //省份
    private String provinceId;
    //行政区域
    private String districtId;
    //乡镇
    private String townId;


    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object.
     */
    public List<String> getCertificate() {
        return certificate;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPhone() {
        return phone;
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

    public String getRoleId() {
        return roleId;
    }

    /**
     * roleParentId is a separate ID from roleId, and this class does not relate the two.
     */
    public String getRoleParentId() {
        return roleParentId;
    }

    public List<String> getSpecialty() {
        return specialty;
    }

    public String getTownId() {
        return townId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCertificate(List<String> certificate) {
        this.certificate = certificate;
    }

    /**
     * Setting the city does not clear or adjust the district and town IDs below it.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleParentId(String roleParentId) {
        this.roleParentId = roleParentId;
    }

    /**
     * Stores the caller's list reference, so later edits to that list appear here.
     */
    public void setSpecialty(List<String> specialty) {
        this.specialty = specialty;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

}
