package com.fentedor.mediclientcbd.data.wallet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class IncomeData implements MultiItemEntity {

    private String amount;
    private String colorText;
    private String date;
    private String desc;
    private long id;
    private int itemType;
    private String month;
    private String tallage;
    private int tokentype;

    public String getAmount() {
        return amount;
    }

    public String getColorText() {
        return colorText;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTallage() {
        return tallage;
    }

    public int getTokentype() {
        return tokentype;
    }

}
