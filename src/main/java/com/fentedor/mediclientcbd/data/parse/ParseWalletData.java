/*
 * Holds wallet summary values: total and date as ready-made text, a pie chart share and title, a
 * hide flag and the list of WalletSpeciesData coins. No value is computed or checked here; each
 * getter returns what its setter stored, and unset fields keep Java defaults.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.wallet.WalletSpeciesData;

import java.util.List;

/**
 * 类描述:钱包信息数据
 */

public class ParseWalletData {

    /**
     * 币种总额
     */
    private String totalText;

    /**
     * 上一个交易时间
     */
    private String dateText;

    /**
     * 饼图数据的占比
     */
    private int percentage;

    /**
     * 饼图上文字
     */
    private String coinTitle;

    /**
     * 是否隐藏募资
     */
    private boolean hideRaisemoney;

    /**
     * 币种列表
     */
    private List<WalletSpeciesData> coinList;


    /**
     * Returns the stored list itself, not a copy; null until setCoinList is called.
     */
    public List<WalletSpeciesData> getCoinList() {
        return coinList;
    }

    public String getCoinTitle() {
        return coinTitle;
    }

    public String getDateText() {
        return dateText;
    }

    /**
     * Plain int with no range check; it is 0 until set and cannot hold a fractional share.
     */
    public int getPercentage() {
        return percentage;
    }

    public String getTotalText() {
        return totalText;
    }

    /**
     * False until set.
     */
    public boolean isHideRaisemoney() {
        return hideRaisemoney;
    }

    public void setCoinList(List<WalletSpeciesData> coinList) {
        this.coinList = coinList;
    }

    public void setCoinTitle(String coinTitle) {
        this.coinTitle = coinTitle;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setHideRaisemoney(boolean hideRaisemoney) {
        this.hideRaisemoney = hideRaisemoney;
    }

    /**
     * Any int is accepted as given, including values below zero.
     */
    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setTotalText(String totalText) {
        this.totalText = totalText;
    }
}
