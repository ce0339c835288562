/*
 * Carries a person's certification details in a plain holder: identity, role and type, province,
 * city and district as both IDs and names, residential address, hospital and department,
 * specialties, and company fields. Every field has package access, and its getter and setter store
 * and return values unchanged, with no checks. IDs and display names are separate fields, so each
 * region and the department need both set.
 */
package com.fentedor.mediclientcbd.data.certification;

import java.util.List;

/**
 * Classes in the same package can read and write any field directly, skipping the accessors.
 */
public class PersonalCertificationData {
    /**
     * Stored as a string; nothing here checks or interprets its value.
     */
    String perfect;
    String portrait;
    String realname;
    String gender;
    /**
     * Kept as given, with no format or length check.
     */
    String idcard;
    String roleId;
    String roleParentId;
    String type;
    String introduce;

    /**
     * Each region has an ID and a name, and setting one never updates the other, so the two can
     * disagree if only one is set.
     */
    String provinceId;
    String provinceName;
    String cityId;
    String cityName;
    String districtId;
    String districtName;

    String residentialAddress;

    String hospitalId;

    /**
     * Held by reference: the getter returns this same list and the setter keeps the caller's list,
     * so edits through either side are shared.
     */
    List<String> certificate;
    /**
     * As with the regions, the department ID and name are set separately and never checked against
     * each other.
     */
    String departmentId;
    String departmentName;
    String professionalName;

    /**
     * The specialty list and specialtyDesc are independent, and neither is built from the other.
     */
    List<String> specialty;
    String specialtyDesc;

    /**
     * The company fields are plain strings with no link to hospitalId or departmentId.
     */
    String company;
    String companyType;
    String roleName;

    public List<String> getCertificate() {
        return certificate;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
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

    public String getHospitalId() {
        return hospitalId;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPerfect() {
        return perfect;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProfessionalName() {
        return professionalName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRealname() {
        return realname;
    }

    public String getResidentialAddress() {
        return residentialAddress;
    }

    /**
     * roleId, roleParentId and roleName are independent fields, and none is derived from another
     * here.
     */
    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleParentId() {
        return roleParentId;
    }

    public List<String> getSpecialty() {
        return specialty;
    }

    public String getSpecialtyDesc() {
        return specialtyDesc;
    }

    public String getType() {
        return type;
    }

    public void setCertificate(List<String> certificate) {
        this.certificate = certificate;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setPerfect(String perfect) {
        this.perfect = perfect;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProfessionalName(String professionalName) {
        this.professionalName = professionalName;
    }

    /**
     * Changing the province leaves the city and district IDs and names as they were.
     */
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setResidentialAddress(String residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleParentId(String roleParentId) {
        this.roleParentId = roleParentId;
    }

    public void setSpecialty(List<String> specialty) {
        this.specialty = specialty;
    }

    public void setSpecialtyDesc(String specialtyDesc) {
        this.specialtyDesc = specialtyDesc;
    }

    /**
     * Accepts any string; no type values are defined or checked here.
     */
    public void setType(String type) {
        this.type = type;
    }
}
