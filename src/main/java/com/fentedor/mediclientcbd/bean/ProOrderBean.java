/*
 * Holds the values of one order: service, doctor and patient details, an amount as text, insurance
 * and coupon data, a lock marker and route strings. It has no logic; accessors read and overwrite
 * fields directly. descVoiceList, serviceDetail, serviceAmount and insuranceList are created with
 * each instance, so their getters start non-null, while insuranceMessageList and all strings stay
 * null until set. Returned lists are the stored objects, so edits through a getter change this
 * order.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.ArrayList;

public class ProOrderBean {
    private String serviceName;
    private String serviceDoctor;
    private String patientName;
    private String patientPhone;
    /**
     * Stored and returned exactly as given.
     */
    private String idCard;
    private String homeAddress;
    private String serviceTime;
    private String description;
    /**
     * Text amount kept apart from serviceAmount; setting one never updates the other, and no
     * arithmetic is done on it here.
     */
    private String payAmount;
    private String globalType;
    private String partyBId;
    private String abstractId;
    /**
     * No initializer, so null until set, unlike insuranceList, which starts empty.
     */
    private ArrayList<String> insuranceMessageList;
    /**
     * Independent of insuranceMessageList: a non-empty message list does not turn this flag on,
     * and it is false until set.
     */
    private boolean hasInsuranceRemind;
    private String cannotOperateMsg;
    private String doctorDetailRoute;
    /**
     * Starts as an empty list per instance, so getDescVoiceList is non-null until
     * setDescVoiceList(null).
     */
    private ArrayList<String> descVoiceList = new ArrayList<>();
    private ArrayList<ServiceItemsBean> serviceDetail = new ArrayList<>();
    /**
     * Fresh VoucherPriceBean per order, so getServiceAmount can be read straight away; the setter
     * accepts null and stores it.
     */
    private VoucherPriceBean serviceAmount = new VoucherPriceBean();
    private ArrayList<InsuranceBean> insuranceList = new ArrayList<>();
    private boolean hasCoupon;
    /**
     * A String rather than a boolean, so callers compare its text; it is null on a new instance.
     */
    private String locked; //加锁判断情况
    private String orderProcessUrl;

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public String getOrderProcessUrl() {
        return orderProcessUrl;
    }

    public void setOrderProcessUrl(String orderProcessUrl) {
        this.orderProcessUrl = orderProcessUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceDoctor() {
        return serviceDoctor;
    }

    public void setServiceDoctor(String serviceDoctor) {
        this.serviceDoctor = serviceDoctor;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Returns the live list, so items added through it become part of this order.
     */
    public ArrayList<ServiceItemsBean> getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ArrayList<ServiceItemsBean> serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public VoucherPriceBean getServiceAmount() {
        return serviceAmount;
    }

    public void setServiceAmount(VoucherPriceBean serviceAmount) {
        this.serviceAmount = serviceAmount;
    }

    public ArrayList<InsuranceBean> getInsuranceList() {
        return insuranceList;
    }

    /**
     * Stores the caller's list reference as is; no copy is kept.
     */
    public void setInsuranceList(ArrayList<InsuranceBean> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getDescVoiceList() {
        return descVoiceList;
    }

    public void setDescVoiceList(ArrayList<String> descVoiceList) {
        this.descVoiceList = descVoiceList;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPartyBId() {
        return partyBId;
    }

    public void setPartyBId(String partyBId) {
        this.partyBId = partyBId;
    }

    public ArrayList<String> getInsuranceMessageList() {
        return insuranceMessageList;
    }

    public void setInsuranceMessageList(ArrayList<String> insuranceMessageList) {
        this.insuranceMessageList = insuranceMessageList;
    }

    public boolean isHasInsuranceRemind() {
        return hasInsuranceRemind;
    }

    public void setHasInsuranceRemind(boolean hasInsuranceRemind) {
        this.hasInsuranceRemind = hasInsuranceRemind;
    }

    public String getDoctorDetailRoute() {
        return doctorDetailRoute;
    }

    public void setDoctorDetailRoute(String doctorDetailRoute) {
        this.doctorDetailRoute = doctorDetailRoute;
    }

    /**
     * Returns the message text as stored, null until set; nothing here ties it to locked.
     */
    public String getCannotOperateMsg() {
        return cannotOperateMsg;
    }

    public void setCannotOperateMsg(String cannotOperateMsg) {
        this.cannotOperateMsg = cannotOperateMsg;
    }
}
