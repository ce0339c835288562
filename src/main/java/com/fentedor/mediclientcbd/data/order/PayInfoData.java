/*
 * Holds payment figures for an order: the total, the LHP price and balance as strings, a flag
 * allowing LHP, and a countdown value, each read by a getter and overwritten by its setter with no
 * checks or arithmetic.
 */
package com.fentedor.mediclientcbd.data.order;

/**
 * 类描述:支付信息数据
 */

public class PayInfoData {

    /**
     * 订单总价
     */
    private String totalPrice;

    /**
     * 是否允许使用LHP
     */
    private boolean allowLhp;

    /**
     * LHP价格
     */
    private String lhpPrice;

    /**
     * LHP余额
     */
    private String lhpBalance;

    /**
     * 支付倒计时
     */
    private long timeout;

    /**
     * Balance and price stay strings; nothing here compares them.
     */
    public String getLhpBalance() {
        return lhpBalance;
    }

    public String getLhpPrice() {
        return lhpPrice;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * False until set, so LHP is disallowed by default.
     */
    public boolean isAllowLhp() {
        return allowLhp;
    }

    public void setAllowLhp(boolean allowLhp) {
        this.allowLhp = allowLhp;
    }

    public void setLhpBalance(String lhpBalance) {
        this.lhpBalance = lhpBalance;
    }

    public void setLhpPrice(String lhpPrice) {
        this.lhpPrice = lhpPrice;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
