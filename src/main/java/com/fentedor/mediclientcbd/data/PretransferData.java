/*
 * Holds a minimum amount, a usable amount with its display text, and a reminder, all as Strings
 * behind plain getters and setters. Numeric checks must parse the amounts first; compared as text,
 * "9" sorts after "10".
 */
package com.fentedor.mediclientcbd.data;

public class PretransferData {

    private String minCoinNum; //最小金额
    private String usableAmount; //提现额度
    private String usableAmountText;
    private String remind;

    public String getMinCoinNum() {
        return minCoinNum;
    }

    public String getRemind() {
        return remind;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public String getUsableAmountText() {
        return usableAmountText;
    }

    public void setMinCoinNum(String minCoinNum) {
        this.minCoinNum = minCoinNum;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

    public void setUsableAmountText(String usableAmountText) {
        this.usableAmountText = usableAmountText;
    }
}
