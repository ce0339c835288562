/*
 * Holds one doctor's personal homepage as a mutable, Serializable bean. Plain getters and setters
 * read and write private fields with no checks, and getFamilyDoctorStatus is the only getter that
 * changes what it returns. The team and assistant lists hold more instances of this same class, so
 * one object can carry a tree of member profiles, each with its own lists. Lists and the
 * memberAssign object are stored and returned by reference, so a caller that edits a returned list
 * also changes this object. Java serialization of an instance succeeds only if every object
 * reachable from it, including list elements and memberAssign, can be serialized too.
 */
package com.fentedor.mediclientcbd.data;

import com.fentedor.mediclientcbd.data.schedule.ScheduleBean;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;

import java.io.Serializable;
import java.util.List;

/**
 * 个人主页信息
 */
public class HomepageInfoData implements Serializable {
    /**
     * Kept as a String, not a number. Nothing here parses or checks it, and it stays null until
     * setId is called.
     */
    private String id;//Member ID
    /**
     * A primitive int, so an instance whose status was never set reports 0 rather than an absent
     * value. The same holds for identity and friendType.
     */
    private int status;//医生状态
    private int identity;
    private String role;//医生角色
    private String sessionId;
    private String roleParent;
    private String name;//医生姓名
    private String gender;//医生性别
    private String phone;//医生手机
    private String portrait;//医生头像
    private String hospital;//医生所在医院
    private String hospitalLevel;//医院级别
    private String department;//医生所在科室
    private String departmentId;//医生所在科室ID
    private String address;//所选区域
    private String familyDoctorStatus;//家庭医生签约状态
    private String introduce;//医生简介
    private String roleColor;//身份标签颜色
    /**
     * The follower and followed counts are Strings, so any arithmetic or numeric sorting must
     * parse them first; compared as text, "9" sorts after "10".
     */
    private String followerCount;
    private String followedCount;
    private String tags;
    private String organizationType;
    /**
     * A primitive flag read through isFollow; it stays false until setFollow(true) is called.
     */
    private boolean follow;
    private List<String> shelfIcon;//货架icon
    private List<String> radioIcon;//电台icon
    private int friendType;
    /**
     * A single schedule object, not a list. It is null when never set, so callers of
     * getMemberAssign must check for that.
     */
    private ScheduleBean memberAssign;             //加号
    /**
     * The four hasShow flags default to false, so each switch stays off until its setter is called
     * with true.
     */
    private boolean hasShowHealthRecords;//团队成员查看健康档案的开关
    private boolean hasShowFamilyDoctor;//团队成员查看家庭医生 的开关
    private boolean hasShowSchedule;//团队成员查看排班的开关
    private boolean hasShowTags;
    private List<String> photos;
    private List<SpecialtyData> specialty;//擅长
    
    /**
     * Holds nested profiles of the same type, and a team member's own team and assistant lists may
     * be filled too. Code that walks these lists recursively should expect more than one level and
     * a null list at any level.
     */
    private List<HomepageInfoData> team; //团队
    private List<HomepageInfoData> assistant;//助理
    
    public String getAddress() {
        return address;
    }
    
    /**
     * Returns the stored list itself, not a copy, and returns null if no list was set.
     */
    public List<HomepageInfoData> getAssistant() {
        return assistant;
    }
    
    public String getDepartment() {
        return department;
    }
    
    public String getDepartmentId() {
        return departmentId;
    }
    
    /**
     * The only getter with a fallback: a null status comes back as an empty string, so callers can
     * use equals or length on the result without a null check. Setting null through
     * setFamilyDoctorStatus still stores null, because the substitution happens only on read.
     */
    public String getFamilyDoctorStatus() {
        return familyDoctorStatus == null ? "" : familyDoctorStatus;
    }
    
    public String getFollowedCount() {
        return followedCount;
    }
    
    public String getFollowerCount() {
        return followerCount;
    }
    
    public int getFriendType() {
        return friendType;
    }
    
    public String getGender() {
        return gender;
    }
    
    public String getHospital() {
        return hospital;
    }
    
    public String getHospitalLevel() {
        return hospitalLevel;
    }
    
    public String getId() {
        return id;
    }
    
    public int getIdentity() {
        return identity;
    }
    
    public String getIntroduce() {
        return introduce;
    }
    
    public ScheduleBean getMemberAssign() {
        return memberAssign;
    }
    
    public String getName() {
        return name;
    }
    
    public String getOrganizationType() {
        return organizationType;
    }
    
    public String getPhone() {
        return phone;
    }
    
    public List<String> getPhotos() {
        return photos;
    }
    
    public String getPortrait() {
        return portrait;
    }
    
    public List<String> getRadioIcon() {
        return radioIcon;
    }
    
    public String getRole() {
        return role;
    }
    
    public String getRoleColor() {
        return roleColor;
    }
    
    public String getRoleParent() {
        return roleParent;
    }
    
    public String getSessionId() {
        return sessionId;
    }
    
    public List<String> getShelfIcon() {
        return shelfIcon;
    }
    
    public List<SpecialtyData> getSpecialty() {
        return specialty;
    }
    
    public int getStatus() {
        return status;
    }
    
    public String getTags() {
        return tags;
    }
    
    public List<HomepageInfoData> getTeam() {
        return team;
    }
    
    public boolean isFollow() {
        return follow;
    }
    
    public boolean isHasShowFamilyDoctor() {
        return hasShowFamilyDoctor;
    }
    
    public boolean isHasShowHealthRecords() {
        return hasShowHealthRecords;
    }
    
    public boolean isHasShowSchedule() {
        return hasShowSchedule;
    }
    
    public boolean isHasShowTags() {
        return hasShowTags;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    /**
     * Keeps the caller's list reference, so later edits to that list show up in this object;
     * setTeam does the same for team members.
     */
    public void setAssistant(List<HomepageInfoData> assistant) {
        this.assistant = assistant;
    }
    
    public void setDepartment(String department) {
        this.department = department;
    }
    
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
    
    public void setFamilyDoctorStatus(String familyDoctorStatus) {
        this.familyDoctorStatus = familyDoctorStatus;
    }
    
    public void setFollow(boolean follow) {
        this.follow = follow;
    }
    
    public void setFollowedCount(String followedCount) {
        this.followedCount = followedCount;
    }
    
    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }
    
    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }
    
    public void setGender(String gender) {
        this.gender = gender;
    }
    
    public void setHasShowFamilyDoctor(boolean hasShowFamilyDoctor) {
        this.hasShowFamilyDoctor = hasShowFamilyDoctor;
    }
    
    public void setHasShowHealthRecords(boolean hasShowHealthRecords) {
        this.hasShowHealthRecords = hasShowHealthRecords;
    }
    
    public void setHasShowSchedule(boolean hasShowSchedule) {
        this.hasShowSchedule = hasShowSchedule;
    }
    
    public void setHasShowTags(boolean hasShowTags) {
        this.hasShowTags = hasShowTags;
    }
    
    public void setHospital(String hospital) {
        this.hospital = hospital;
    }
    
    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setIdentity(int identity) {
        this.identity = identity;
    }
    
    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
    
    public void setMemberAssign(ScheduleBean memberAssign) {
        this.memberAssign = memberAssign;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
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
    
    public void setRadioIcon(List<String> radioIcon) {
        this.radioIcon = radioIcon;
    }
    
    public void setRole(String role) {
        this.role = role;
    }
    
    public void setRoleColor(String roleColor) {
        this.roleColor = roleColor;
    }
    
    public void setRoleParent(String roleParent) {
        this.roleParent = roleParent;
    }
    
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public void setShelfIcon(List<String> shelfIcon) {
        this.shelfIcon = shelfIcon;
    }
    
    public void setSpecialty(List<SpecialtyData> specialty) {
        this.specialty = specialty;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setTags(String tags) {
        this.tags = tags;
    }
    
    public void setTeam(List<HomepageInfoData> team) {
        this.team = team;
    }
}
