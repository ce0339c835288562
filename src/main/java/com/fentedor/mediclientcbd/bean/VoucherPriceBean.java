package com.fentedor.mediclientcbd.bean;

/**
 * An amount of a pre-order (ProOrderBean.serviceAmount), shown as "{amount}元".
 */
public class VoucherPriceBean {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
