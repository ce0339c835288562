package com.fentedor.mediclientcbd.data;

public class FreezeData {

    private String date;
    private String remark;
    private String tradeAmount;

    public String getDate() {
        return date;
    }

    public String getRemark() {
        return remark;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

}
