package com.fentedor.mediclientcbd.data.wallet;

public class WithdrawalAccountData {

    private String balance;
    private String cardNo;
    private String desc;
    private String id;
    private String taxRules;

    public String getBalance() {
        return balance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getTaxRules() {
        return taxRules;
    }

}
