package com.fentedor.mediclientcbd.bean;

/**
 * A price of an order confirmation (the service amount of ProOrderBean), in yuan as the server
 * writes it.
 */
public class VoucherPriceBean {

    private String amount;

    public String getAmount() {
        return amount;
    }
}
