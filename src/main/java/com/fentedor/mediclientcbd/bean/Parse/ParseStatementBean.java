/*
 * Holds two separate lists of StatementBean entries, costSum and paymentList, each with its own
 * getter and setter. Neither list has an initialiser, so both are null until set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.StatementBean;

import java.util.List;

/**
 * 类描述：我的结算
 */

public class ParseStatementBean {

    private List<StatementBean> costSum;

    private List<StatementBean> paymentList;

    public List<StatementBean> getCostSum() {
        return costSum;
    }

    public void setCostSum(List<StatementBean> costSum) {
        this.costSum = costSum;
    }

    public List<StatementBean> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<StatementBean> paymentList) {
        this.paymentList = paymentList;
    }

}
