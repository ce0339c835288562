/*
 * Carries the data for submitting an order as plain fields behind getters and setters: prices, a
 * count, the doctor, an insurance list with reminder messages, route strings for the previous and
 * next steps, and ID card details. No method computes or checks anything, so each getter returns
 * exactly what the last setter stored, and unset objects stay null while unset ints and booleans
 * stay 0 and false.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.List;

/**
 * 提交订单Bean
 */

public class CommitOrderBean {
    /**
     * The three price fields (allPrice, price, couPrice) are Strings; nothing here parses them or
     * relates them to one another, so any total or difference has to be computed by the caller.
     */
    private String allPrice;
    /**
     * The list is stored and returned by reference with no copy, so changes made through the
     * getter's result show up in this bean.
     */
    private List<InsuranceBean> inList;
    private int conCount;
    private String doctorId;
    private String doctorName;
    private String doctorTitle;
    private String price;
    private String title;
    private String statusUrl;
    private String abstractId;
    private String couPrice;
    /**
     * The accessors are isSelSignDoctor()/setSelSignDoctor, so the bean property name is
     * selSignDoctor while the field keeps its is prefix; field-based and accessor-based mappers
     * therefore see different names.
     */
    private boolean isSelSignDoctor;
    private String nextStepRoute;
    private String tagType;
    private String prevStepRoute;
    /**
     * hasInsuranceRemind and insuranceMessageList are independent; nothing here ties the flag to
     * whether the list is empty.
     */
    private boolean hasInsuranceRemind;
    private List<String> insuranceMessageList;
    /**
     * This field follows the same is-prefix pattern as isSelSignDoctor, with accessors
     * isShowDialog()/setShowDialog.
     */
    private boolean isShowDialog;
    /**
     * hasIdCard is not derived from idCard, so the two must be set separately to stay consistent.
     */
    private boolean hasIdCard;
    private String idCard;

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public int getConCount() {
        return conCount;
    }

    public void setConCount(int conCount) {
        this.conCount = conCount;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public List<InsuranceBean> getInList() {
        return inList;
    }

    public void setInList(List<InsuranceBean> inList) {
        this.inList = inList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public String getCouPrice() {
        return couPrice;
    }

    public void setCouPrice(String couPrice) {
        this.couPrice = couPrice;
    }

    public boolean isSelSignDoctor() {
        return isSelSignDoctor;
    }

    public void setSelSignDoctor(boolean selSignDoctor) {
        isSelSignDoctor = selSignDoctor;
    }

    public String getNextStepRoute() {
        return nextStepRoute;
    }

    public void setNextStepRoute(String nextStepRoute) {
        this.nextStepRoute = nextStepRoute;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getPrevStepRoute() {
        return prevStepRoute;
    }

    public void setPrevStepRoute(String prevStepRoute) {
        this.prevStepRoute = prevStepRoute;
    }

    public boolean isHasInsuranceRemind() {
        return hasInsuranceRemind;
    }

    public void setHasInsuranceRemind(boolean hasInsuranceRemind) {
        this.hasInsuranceRemind = hasInsuranceRemind;
    }

    public List<String> getInsuranceMessageList() {
        return insuranceMessageList;
    }

    public void setInsuranceMessageList(List<String> insuranceMessageList) {
        this.insuranceMessageList = insuranceMessageList;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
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
