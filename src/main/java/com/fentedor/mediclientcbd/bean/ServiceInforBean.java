/*
 * Plain mutable holder for a service-information record: a numeric user id, several text fields
 * including phone, address and two URL strings, and a flag about an ID card. The accessors read
 * and write their fields directly, with no parsing, defaults or cross-field checks.
 */
package com.fentedor.mediclientcbd.bean;

public class ServiceInforBean {

    private String tagType;


    /**
     * An int that defaults to 0 when never set, so 0 cannot be told apart from an unset id.
     */
    private int userId;
    private String name;
    private String abstractId;
    private String title;
    private String address;
    private String statusUrl;
    /**
     * hasIdCard and idCard are stored independently. Setting one never changes the other, so any
     * agreement between them depends on the caller.
     */
    private boolean hasIdCard;
    private String phone;
    private String idCard;
    private String familyUrl;
    private String serviceWay;

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceWay() {
        return serviceWay;
    }

    public void setServiceWay(String serviceWay) {
        this.serviceWay = serviceWay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFamilyUrl() {
        return familyUrl;
    }

    public void setFamilyUrl(String familyUrl) {
        this.familyUrl = familyUrl;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isHasIdCard() {
        return hasIdCard;
    }

    public void setHasIdCard(boolean hasIdCard) {
        this.hasIdCard = hasIdCard;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
