/*
 * Wraps one list of VoucherBean entries that stays null until set. The getter returns the stored
 * list itself.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class VoucherLinkBean {
    private List<VoucherBean> couponList;

    public List<VoucherBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<VoucherBean> couponList) {
        this.couponList = couponList;
    }
}
