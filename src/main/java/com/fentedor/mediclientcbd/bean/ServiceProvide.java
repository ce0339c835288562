package com.fentedor.mediclientcbd.bean;

public class ServiceProvide {

    private String desc;
    private String icon;
    private String id;
    private String link;
    private String name;
    private String priceText;
    private String purchasedNumber;
    private String subHead;
    private String textColor;
    private boolean chat;
    private boolean enabled;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPurchasedNumber() {
        return purchasedNumber;
    }

    public String getSubHead() {
        return subHead;
    }

    public String getTextColor() {
        return textColor;
    }

    public boolean isChat() {
        return chat;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
