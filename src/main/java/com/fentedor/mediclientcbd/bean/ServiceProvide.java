package com.fentedor.mediclientcbd.bean;

import java.io.Serializable;

/**
 * A service (package) a doctor or the platform offers, as the server sends it and as it is kept in
 * the "servicePack" table (ServiceProvideDao) under its group's seq.
 */
public class ServiceProvide implements Serializable {

    private String id;
    /** Seq of the service group (AddServiceData) it belongs to. */
    private String seq;
    private String name;
    private String subHead;
    private String desc;
    private String icon;
    /** Page of the service. */
    private String link;
    private String priceText;
    private String purchasedNumber;
    private String textColor;
    /** Whether the service is a chat consultation. */
    private boolean chat;
    private boolean enabled;

    public ServiceProvide(String id,
                           String seq,
                           String name,
                           String subHead,
                           String desc,
                           String icon,
                           String link,
                           String priceText,
                           String purchasedNumber,
                           String textColor,
                           boolean chat,
                           boolean enabled) {
        this.id = id;
        this.seq = seq;
        this.name = name;
        this.subHead = subHead;
        this.desc = desc;
        this.icon = icon;
        this.link = link;
        this.priceText = priceText;
        this.purchasedNumber = purchasedNumber;
        this.textColor = textColor;
        this.chat = chat;
        this.enabled = enabled;
    }

    public ServiceProvide() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubHead() {
        return subHead;
    }

    public void setSubHead(String subHead) {
        this.subHead = subHead;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPurchasedNumber() {
        return purchasedNumber;
    }

    public void setPurchasedNumber(String purchasedNumber) {
        this.purchasedNumber = purchasedNumber;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
