/*
 * Holds the fields of a single transfer entry; despite the name, no collection is stored here. It
 * keeps content text, an int id, int originator and receiver ids, a double price, a refusal
 * reason, display colour and type text, a time string, the transfer user's name, portrait and
 * title, and a Boolean flag. Accessors pass values through without checks.
 */
package com.fentedor.mediclientcbd.data.order;

public class FormTransferRecordList {

    private String content;
    /**
     * The three ids are ints defaulting to 0, so an unset id reads as 0.
     */
    private int id;
    private int originatorId;
    /**
     * price is a double, so decimal amounts may not be exact; for example 0.1 + 0.2 gives
     * 0.30000000000000004, and rounding is needed before display.
     */
    private double price;
    private int receiverId;
    private String refuseReason;
    private String transferDisplayColor;
    private String transferDisplayType;
    /**
     * transferTime is text; no parsing or ordering of times happens here.
     */
    private String transferTime;
    private String transferUserName;
    private String transferUserPortrait;
    private String transferUserTitle;
    /**
     * A Boolean wrapper, not a primitive: it starts false, but setHasShowMoreButton(null) makes
     * getHasShowMoreButton return null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean hasShowMoreButton = false;


    public String getContent() {
        return content;
    }

    public Boolean getHasShowMoreButton() {
        return hasShowMoreButton;
    }

    public int getId() {
        return id;
    }

    public int getOriginatorId() {
        return originatorId;
    }

    public double getPrice() {
        return price;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getTransferDisplayColor() {
        return transferDisplayColor;
    }

    public String getTransferDisplayType() {
        return transferDisplayType;
    }

    public String getTransferTime() {
        return transferTime;
    }

    public String getTransferUserName() {
        return transferUserName;
    }

    public String getTransferUserPortrait() {
        return transferUserPortrait;
    }

    public String getTransferUserTitle() {
        return transferUserTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasShowMoreButton(Boolean hasShowMoreButton) {
        this.hasShowMoreButton = hasShowMoreButton;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOriginatorId(int originatorId) {
        this.originatorId = originatorId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setTransferDisplayColor(String transferDisplayColor) {
        this.transferDisplayColor = transferDisplayColor;
    }

    public void setTransferDisplayType(String transferDisplayType) {
        this.transferDisplayType = transferDisplayType;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public void setTransferUserName(String transferUserName) {
        this.transferUserName = transferUserName;
    }

    public void setTransferUserPortrait(String transferUserPortrait) {
        this.transferUserPortrait = transferUserPortrait;
    }

    public void setTransferUserTitle(String transferUserTitle) {
        this.transferUserTitle = transferUserTitle;
    }
}
