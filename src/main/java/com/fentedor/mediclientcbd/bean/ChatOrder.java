package com.fentedor.mediclientcbd.bean;

public class ChatOrder {

    private String abstractId;
    private String memberId;
    private String payStatus;
    private String price;
    private String sessionId;
    private boolean hasCoupon;

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPrice() {
        return price;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

}
