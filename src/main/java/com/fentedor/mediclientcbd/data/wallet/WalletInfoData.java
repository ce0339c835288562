package com.fentedor.mediclientcbd.data.wallet;

public class WalletInfoData {

    private String balance;
    private int cashStatus;
    private String lhpBalance;
    private String lhpDesc;
    private String lhpTotalValue;

    public String getBalance() {
        return balance;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public String getLhpBalance() {
        return lhpBalance;
    }

    public String getLhpDesc() {
        return lhpDesc;
    }

    public String getLhpTotalValue() {
        return lhpTotalValue;
    }

}
