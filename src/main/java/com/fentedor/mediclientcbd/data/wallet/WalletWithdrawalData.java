package com.fentedor.mediclientcbd.data.wallet;

public class WalletWithdrawalData {

    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

}
