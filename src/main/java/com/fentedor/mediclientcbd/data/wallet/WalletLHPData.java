package com.fentedor.mediclientcbd.data.wallet;

import java.util.List;

public class WalletLHPData {

    private String freezeAmount;
    private String icon;
    private String name;
    private String total;
    private String totalValue;
    private List<WalletTransactionData> tradeList;
    private String usableAmount;

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public List<WalletTransactionData> getTradeList() {
        return tradeList;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

}
