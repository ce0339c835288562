package com.fentedor.mediclientcbd.bean;

public class VoucherBean {

    private String amtDesc;
    private String expiration;
    private int id;
    private String title;
    private boolean useable;

    public String getAmtDesc() {
        return amtDesc;
    }

    public String getExpiration() {
        return expiration;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isUseable() {
        return useable;
    }

}
