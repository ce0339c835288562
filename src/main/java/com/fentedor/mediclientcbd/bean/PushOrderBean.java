/*
 * Collects the id and text fields of one order request (service, voucher, doctor, time, family
 * member, organization, service item, insurance and id card) as plain String fields with getters
 * and setters. No field has an initializer, so every value is null until set.
 */
package com.fentedor.mediclientcbd.bean;

public class PushOrderBean {
    //产品id
    private String serviceId;
    //代金券id
    private String voucherId ;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    //医生id
    private String doctorId;
    //来院准确时间
    private String serviceTime;
    //健康状况补充描述
    private String mBuyServiceItems;
    //购买的保险id
    private String mInsuranceId;
    //用户id
    private String familyMemberId;
    //医院id
    private String organizationId;
    //项目标识
    private String serviceItemId;
    //身份证
    private String idCard;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Named with the field's lowercase m kept right after get, so callers must use
     * getmBuyServiceItems exactly; renaming either the field or this accessor changes the name
     * callers rely on.
     */
    public String getmBuyServiceItems() {
        return mBuyServiceItems;
    }

    public void setmBuyServiceItems(String mBuyServiceItems) {
        this.mBuyServiceItems = mBuyServiceItems;
    }

    /**
     * Same naming as getmBuyServiceItems; the stored id is plain text returned exactly as set.
     */
    public String getmInsuranceId() {
        return mInsuranceId;
    }

    public void setmInsuranceId(String mInsuranceId) {
        this.mInsuranceId = mInsuranceId;
    }

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public void setFamilyMemberId(String familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getServiceItemId() {
        return serviceItemId;
    }

    public void setServiceItemId(String serviceItemId) {
        this.serviceItemId = serviceItemId;
    }

    /**
     * Returned as stored, null until setIdCard runs; the setter keeps the value exactly as given.
     */
    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
