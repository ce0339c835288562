package com.fentedor.mediclientcbd.data.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BankCardData implements MultiItemEntity {

    private String backgroundColor;
    private String bankId;
    private String bankName;
    private String cardNo;
    private String icon;
    private String id;
    private int itemType;
    private String ownerName;
    private int state;
    private int type;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

}
