package com.fentedor.mediclientcbd.bean;

public class PayShowData {

    private String abstractId;
    private String couponPrice;
    private String oname;
    private String orderProcessUrl;
    private String partyBName;
    private String payPrice;
    private String priceText;
    private String status;
    private String title;

    public String getAbstractId() {
        return abstractId;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getOname() {
        return oname;
    }

    public String getOrderProcessUrl() {
        return orderProcessUrl;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

}
