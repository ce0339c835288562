/*
 * Pairs a name with a pay mode number; the three constants give the values 1, 2 and 3 for that
 * number, but the constructor and setPayMode store any int unchecked.
 */
package com.fentedor.mediclientcbd.data.order;

/**
 * class describe：支付方式数据
 */

public class PaymentModeData {
    private String paymentName;
    private int payMode;
    public static final int PAYMODE_WX = 1;
    public static final int PAYMODE_ZFB = 2;
    public static final int PAYMODE_LHP = 3;

    public PaymentModeData(String paymentName, int payMode) {
        this.paymentName = paymentName;
        this.payMode = payMode;
    }

    public int getPayMode() {
        return payMode;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
