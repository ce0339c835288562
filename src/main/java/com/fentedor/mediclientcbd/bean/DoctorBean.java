/*
 * Holds one doctor's record as plain fields with getters and setters: identity and account ids,
 * name and title, location and hospital ids, the department as both an id and a nested
 * DepartmentBean, specialties, signing and service status, and display texts. Nothing is computed
 * or validated, so unset objects read null and unset numbers and flags read 0 and false.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class DoctorBean {

    private String pushKey;
    private String realname;
    private String titleType;
    /**
     * doctorType is an int here, while DoctorData keeps doctorType as a String, so moving values
     * between the two needs a conversion.
     */
    private int doctorType;
    /**
     * Specialties are SpecialtyEntity items here, not the SpecialtyBean items that DoctorData
     * uses.
     */
    private List<SpecialtyEntity> specialty;
    private String gender;
    private String hospitalName;
    private String portrait;
    /**
     * joinStatus is a String here but an int in DoctorData.
     */
    private String joinStatus;
    /**
     * Location and hospital are held as String ids; hospitalName is a separate field that nothing
     * here keeps in step with hospitalId.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String hospitalId;
    /**
     * created and updated are plain Strings, with no parsing or ordering applied.
     */
    private String created;
    private String updated;
    private String departmentId;
    private String description;
    private String id;
    private String memberId;
    private String username;
    /**
     * signStatus is an int with no labels here; DoctorData maps its own field of the same name
     * only for 0 and 1.
     */
    private int signStatus;
    private boolean inService;
    /**
     * The nested department and departmentId are set independently, and neither setter updates the
     * other.
     */
    private DepartmentBean department;
    private String proTime;
    private String buttonText;
    private String special;
    private String signDesc;
    private String chatMessage;
    private String onlineDate;
    /**
     * countContracts is a String here but an int in DoctorData.
     */
    private String countContracts;
    private String titleTypeText;

    public String getProTime() {
        return proTime;
    }

    public void setProTime(String proTime) {
        this.proTime = proTime;
    }

    public DepartmentBean getDepartment() {
        return department;
    }

    /**
     * Stores the DepartmentBean reference itself, so later edits to that object are seen through
     * getDepartment.
     */
    public void setDepartment(DepartmentBean department) {
        this.department = department;
    }


    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * The setters and getters in this block are grouped apart from each other; each one simply
     * stores or returns its field.
     */
    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    /**
     * Keeps the passed list by reference, so later changes to that list show through getSpecialty.
     */
    public void setSpecialty(List<SpecialtyEntity> specialty) {
        this.specialty = specialty;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * The accessor pair isInService/setInService gives a property name that matches the field
     * name.
     */
    public void setInService(boolean inService) {
        this.inService = inService;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPushKey() {
        return pushKey;
    }

    public String getTitleType() {
        return titleType;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public List<SpecialtyEntity> getSpecialty() {
        return specialty;
    }

    public String getGender() {
        return gender;
    }

    public String getCreated() {
        return created;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDescription() {
        return description;
    }

    public String getCityId() {
        return cityId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRealname() {
        return realname;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getId() {
        return id;
    }

    public String getUpdated() {
        return updated;
    }

    public String getMemberId() {
        return memberId;
    }

    public boolean isInService() {
        return inService;
    }

    public String getUsername() {
        return username;
    }


    /**
     * The display texts buttonText, signDesc, chatMessage and titleTypeText are stored as given;
     * none is built from the status fields.
     */
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    /**
     * onlineDate is a plain String, not a parsed date.
     */
    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getCountContracts() {
        return countContracts;
    }

    public void setCountContracts(String countContracts) {
        this.countContracts = countContracts;
    }

    public String getTitleTypeText() {
        return titleTypeText;
    }

    public void setTitleTypeText(String titleTypeText) {
        this.titleTypeText = titleTypeText;
    }
}
