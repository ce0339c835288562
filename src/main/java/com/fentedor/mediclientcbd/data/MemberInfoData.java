/*
 * Carries one member's account and profile details as a mutable bean. Each getter returns its
 * private field as stored and each setter replaces it, with no validation, trimming or null
 * handling. Unlike the homepage bean it does not implement Serializable and holds no lists or
 * nested objects, only Strings, ints and one boolean. A String that was never set reads as null,
 * an int as 0 and the boolean as false.
 */
package com.fentedor.mediclientcbd.data;

/**
 * 个人信息
 */
public class MemberInfoData {
    private String id;
    private String realname;
    private String userId;
    private String nickname;
    private String username;
    /**
     * A primitive int with default 0. Nothing here keeps it in step with hasAuthentication, so
     * setting one leaves the other unchanged.
     */
    private int realnameStatus;
    /**
     * Stored as a String here, while the homepage bean stores identity as an int. Copying between
     * the two needs an explicit conversion, and Integer.parseInt would throw NumberFormatException
     * on a non-numeric value.
     */
    private String identity;
    private String portrait;
    private String phone;
    private String roleName;
    private String roleColor;//颜色
    private int status;
    /**
     * The four region ids, from province down to town, are independent Strings. Setting one never
     * clears or checks the others, so a changed province can sit beside an old city id until each
     * setter is called.
     */
    private String provinceid; //区域像关
    private String cityid;
    private String districtid;
    private String townid;
    private String gender;
    /**
     * The session id, live user signature and push key are stored as given, and no getter masks
     * them, so later reads return exactly what the caller set.
     */
    private String sessionId;

    /**
     * A single String here, whereas the homepage bean holds specialties as a list of objects, so
     * moving data between the two needs a conversion.
     */
    private String label; //擅长
    private String birthday;
    private String idcard; //身份证
    private String address; //家庭住址
    private String company; //公司

    private String hospitalName;
    private String professionalId;//工作编号
    private String chcId;
    private String memberTitle;//职务
    private String departmentName;//科室
    private String meetingRole;//会议角色
    private String liveUserSig;
    private String pushKey;
    private String type;
    /**
     * An int here and in the homepage bean, so it can be copied across directly; an unset value
     * reads as 0.
     */
    private int friendType;
    private String relationShip;
    /**
     * Read through isHasAuthentication, which keeps the "has" prefix after "is"; it stays false
     * until setHasAuthentication(true) runs.
     */
    private boolean hasAuthentication;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getChcId() {
        return chcId;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDistrictid() {
        return districtid;
    }

    public int getFriendType() {
        return friendType;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLabel() {
        return label;
    }

    public String getLiveUserSig() {
        return liveUserSig;
    }

    public String getMeetingRole() {
        return meetingRole;
    }

    public String getMemberTitle() {
        return memberTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProfessionalId() {
        return professionalId;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getPushKey() {
        return pushKey;
    }

    public String getRealname() {
        return realname;
    }

    public int getRealnameStatus() {
        return realnameStatus;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public String getRoleColor() {
        return roleColor;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    public String getTownid() {
        return townid;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isHasAuthentication() {
        return hasAuthentication;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setChcId(String chcId) {
        this.chcId = chcId;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDistrictid(String districtid) {
        this.districtid = districtid;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasAuthentication(boolean hasAuthentication) {
        this.hasAuthentication = hasAuthentication;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Accepts any String, including null or empty, and nothing checks it against a set of identity
     * values.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLiveUserSig(String liveUserSig) {
        this.liveUserSig = liveUserSig;
    }

    public void setMeetingRole(String meetingRole) {
        this.meetingRole = meetingRole;
    }

    public void setMemberTitle(String memberTitle) {
        this.memberTitle = memberTitle;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProfessionalId(String professionalId) {
        this.professionalId = professionalId;
    }

    public void setProvinceid(String provinceid) {
        this.provinceid = provinceid;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnameStatus(int realnameStatus) {
        this.realnameStatus = realnameStatus;
    }

    public void setRoleColor(String roleColor) {
        this.roleColor = roleColor;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTownid(String townid) {
        this.townid = townid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
