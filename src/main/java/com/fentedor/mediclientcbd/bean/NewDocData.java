/*
 * Holds one doctor's profile for display: identity and text fields, counts of contracts and served
 * consultations, sign and follow state, specialty and service-package banner data, and a list of
 * ServiceProvide entries. Nearly all members are plain getters and setters with no checks. Two
 * methods turn the integer signStatus and follow codes into display labels, covering only the
 * codes 0 and 1. List fields and strings stay null, and numbers stay zero, until their setters
 * run.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class NewDocData {

    private String id;//id: 医生ID
    private String realname;//real_name: 医生名称
    private String portrait;//portrait: 头像
    private String titleType;//title_type: 职称
    private String hospitalName;//hospital_name: 工作医院名称
    /**
     * Rating kept as a double; it defaults to 0.0 when never set, which cannot be told apart from
     * a real zero rating.
     */
    private double rate;
    private String doctorType;//标示是全科医生还是专科医生
    /**
     * Contract count as an int defaults to 0, while signNumText below holds a text form that the
     * class never derives from this number.
     */
    private int countContracts;//: 签约数
    private String signNumText;//: 签单数
    private int countServedText;//count_served_text: 已服务-图文
    private int countServedPhone;//count_served_phone: 已服务-电话
    private int countServedOnCall;//count_served_on_call: 已服务-会诊
    private String special;//special： 特长
    private String departmentName;//department_name： 科室
    private String description;//intro： 个人简介
    /**
     * Boolean sign flag kept apart from the int signStatus; the class never syncs the two, so
     * setting one leaves the other unchanged.
     */
    private boolean isSign;//is_sign: 是否签约（true 是，false 否）
    private String link;

    /**
     * Integer sign code read by getStringSignStatus, where 0 gives the sign label and 1 the signed
     * label.
     */
    private int signStatus;
    /**
     * Integer follow code read by getStringAttentionStatus, where 0 and 1 map to follow labels.
     */
    private int follow;
    private String homeBarImageUrl;
    public String getHomeBarImageUrl() {
        return homeBarImageUrl;
    }
    public void setHomeBarImageUrl(String homeBarImageUrl) {
        this.homeBarImageUrl = homeBarImageUrl;
    }
    /**
     * Structured specialty entries kept beside the single special string; null until
     * setSpecialtyBeanList is called.
     */
    private List<SpecialtyBean>  specialtyBeanList ;
    //健康服务包
    private String servicePackageBannerLink ;
    private String servicePackageBannerUrl ;
    public List<SpecialtyBean> getSpecialtyBeanList() {
        return specialtyBeanList;
    }
    public void setSpecialtyBeanList(List<SpecialtyBean> specialtyBeanList) {
        this.specialtyBeanList = specialtyBeanList;
    }
    public String getServicePackageBannerLink() {
        return servicePackageBannerLink;
    }
    public void setServicePackageBannerLink(String servicePackageBannerLink) {
        this.servicePackageBannerLink = servicePackageBannerLink;
    }
    public String getServicePackageBannerUrl() {
        return servicePackageBannerUrl;
    }
    public void setServicePackageBannerUrl(String servicePackageBannerUrl) {
        this.servicePackageBannerUrl = servicePackageBannerUrl;
    }

    private String memberId;

    /**
     * Integer join code that, unlike signStatus and follow, has no label method here.
     */
    private int joinStatus;
    /**
     * Stored by reference: the setter assigns the passed list directly, so later changes to that
     * list show through getList.
     */
    private List<ServiceProvide> list;

    /**
     * Separate from description; the class keeps both strings and never links them.
     */
    private String desc;

    /**
     * Second doctor identifier beside id and memberId; the fields are independent, so getDoctorId
     * returns null unless setDoctorId ran, even when id is set.
     */
    private String doctorId ;


    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }


    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    private boolean isStar;
    /**
     * Primitive flag, false until setInService is called.
     */
    private boolean inService;

    public boolean isStar() {return isStar;}

    public void setIsStar(boolean isStar) {this.isStar = isStar;}

    public boolean isInService() {
        return inService;
    }
    public void setInService(boolean inService) {

        this.inService = inService;
    }

    public String getDoctorType() {
        return doctorType;
    }

    public void setDoctorType(String doctorType) {
        this.doctorType = doctorType;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getCountContracts() {
        return countContracts;
    }

    public void setCountContracts(int countContracts) {
        this.countContracts = countContracts;
    }

    public String getSignNumText() {
        return signNumText;
    }

    public void setSignNumText(String signNumText) {
        this.signNumText = signNumText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCountServedText() {
        return countServedText;
    }

    public void setCountServedText(int countServedText) {
        this.countServedText = countServedText;
    }

    public int getCountServedPhone() {
        return countServedPhone;
    }

    public void setCountServedPhone(int countServedPhone) {
        this.countServedPhone = countServedPhone;
    }

    public int getCountServedOnCall() {
        return countServedOnCall;
    }

    public void setCountServedOnCall(int countServedOnCall) {
        this.countServedOnCall = countServedOnCall;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setIsSign(boolean sign) {
        isSign = sign;
    }
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<ServiceProvide> getList() {
        return list;
    }

    public void setList(List<ServiceProvide> list) {
        this.list = list;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTitleTypeText() {
        return titleTypeText;
    }

    public void setTitleTypeText(String  titleTypeText){
    }

    private String titleTypeText;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Maps signStatus to a label: 0 gives the sign label and 1 the signed label; any other value
     * matches no case and leaves the empty string, so signStatus 2 returns empty.
     */
    public String getStringSignStatus(){
        String msg = "";
        switch (signStatus){
            case 0:
                msg = "签约";
                break;
            case 1:
                msg = "已签约";
                break;
        }
        return msg;
    }

    /**
     * Same scheme for follow: 0 yields the follow label, 1 the followed label, and any other value
     * such as -1 returns an empty string.
     */
    public String getStringAttentionStatus(){
        String msg = "";
        switch (follow){
            case 0:
                msg = "关注";
                break;
            case 1:
                msg = "已关注";
                break;
        }
        return msg;
    }

    /**
     * Returns the raw join code, since no label mapping exists for it.
     */
    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }
}
