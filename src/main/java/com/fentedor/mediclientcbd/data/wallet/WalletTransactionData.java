package com.fentedor.mediclientcbd.data.wallet;

import java.util.List;

public class WalletTransactionData {

    private String date;
    private long id;
    private List<TransactionRecordData> list;
    private String operate;
    private int tokentype;
    private String tradeAmount;

    public String getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public List<TransactionRecordData> getList() {
        return list;
    }

    public String getOperate() {
        return operate;
    }

    public int getTokentype() {
        return tokentype;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

}
