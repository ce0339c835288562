package com.fentedor.mediclientcbd.data.wallet;

public class WalletPaymentCodeData {

    private String remind;
    private String token;

    public String getRemind() {
        return remind;
    }

    public String getToken() {
        return token;
    }

}
