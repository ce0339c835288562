/*
 * Mutable holder that gathers service details: a user id, several text fields, one string for
 * images and a list of voice files. The accessors read or write their fields directly, without
 * validation.
 */
package com.fentedor.mediclientcbd.bean;

import java.io.File;
import java.util.ArrayList;

public class UserServiceInforWriteBean {

    private int userId;
    private String serviceName;
    private String servicePhone;
    private String serviceAddress;
    private String serviceTime;
    private String serviceDescribe;
    /**
     * A single String rather than a collection, so several images can only be held if the caller
     * packs them into this one value.
     */
    private String imageList;
    private String servicetype;
    private String abstractId;
    private String idCard;
    /**
     * Starts as an empty list, so getVoiceFile returns a non-null list unless setVoiceFile is
     * given null.
     */
    private ArrayList<File> voiceFile = new ArrayList<>();

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceDescribe() {
        return serviceDescribe;
    }

    public void setServiceDescribe(String serviceDescribe) {
        this.serviceDescribe = serviceDescribe;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    /**
     * Returns the stored list itself, so files a caller adds or removes change this bean's state
     * directly.
     */
    public ArrayList<File> getVoiceFile() {
        return voiceFile;
    }

    /**
     * Stores the given reference without copying. Later changes to the caller's list show up here,
     * and passing null replaces the initial empty list.
     */
    public void setVoiceFile(ArrayList<File> voiceFile) {
        this.voiceFile = voiceFile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
