/*
 * Holds one page of red-packet records: the owner's portrait and nickname, the received-count
 * text, amount and currency unit, the receiver entries as RpRecordData, and hasNextPage, which
 * tells whether another page can be requested. All values are stored as given, with no validation.
 */
package com.fentedor.mediclientcbd.data.redpacket;

import java.util.List;

/**
 * 红包记录
 */

public class RedPacketRecordData {

    /**
     * 头像
     */
    private String ownerPortrait;
    /**
     * 昵称
     */
    private String ownerNickName;
    /**
     * 领取个数文案
     */
    private String countText;
    /**
     * 金额
     */
    private String amount;
    /**
     * 币种
     */
    private String unit;
    /**
     * 领取人的列表
     */
    private List<RpRecordData> list;
    /**
     * 是否有下一页
     */
    private boolean hasNextPage;

    public String getAmount() {
        return amount;
    }

    public String getCountText() {
        return countText;
    }

    public List<RpRecordData> getList() {
        return list;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public String getOwnerPortrait() {
        return ownerPortrait;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns false unless it was set, because that is the boolean default, so an object that was
     * never set reports no further pages.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * Stores the list reference directly, so one page's list is not copied and can be null.
     */
    public void setList(List<RpRecordData> list) {
        this.list = list;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public void setOwnerPortrait(String ownerPortrait) {
        this.ownerPortrait = ownerPortrait;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
