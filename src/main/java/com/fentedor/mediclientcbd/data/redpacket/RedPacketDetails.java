/*
 * Holds the details of a red packet: the owner's portrait and nickname, slogan, receive
 * description, amount received, currency unit, a freeze flag with its freeze time, and the
 * receivers as RpRecordData entries. Amounts and times are kept as strings, so any parsing or
 * formatting is left to whoever reads them. hasFreeze and freezeTime are set independently, so
 * nothing stops a freeze time being present while the flag is false.
 */
package com.fentedor.mediclientcbd.data.redpacket;

import java.util.List;

/**
 * 红包详情
 */

public class RedPacketDetails {

    /**
     * 头像
     */
    private String ownerPortrait;
    /**
     * 昵称
     */
    private String ownerNickName;
    /**
     * 红包标语
     */
    private String desc;
    /**
     * 领取说明
     */
    private String receiveDesc;
    /**
     * 领取金额
     */
    private String receiveAmount;
    /**
     * 币种
     */
    private String unit;
    /**
     * 是否冻结
     */
    private boolean hasFreeze;
    /**
     * 解冻时间
     */
    private String freezeTime;
    /**
     * 领取人列表
     */
    private List<RpRecordData> receiveList;

    public String getDesc() {
        return desc;
    }

    public String getFreezeTime() {
        return freezeTime;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public String getOwnerPortrait() {
        return ownerPortrait;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public String getReceiveDesc() {
        return receiveDesc;
    }

    public List<RpRecordData> getReceiveList() {
        return receiveList;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns false when the flag was never set, because that is the boolean default.
     */
    public boolean isHasFreeze() {
        return hasFreeze;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFreezeTime(String freezeTime) {
        this.freezeTime = freezeTime;
    }

    public void setHasFreeze(boolean hasFreeze) {
        this.hasFreeze = hasFreeze;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public void setOwnerPortrait(String ownerPortrait) {
        this.ownerPortrait = ownerPortrait;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public void setReceiveDesc(String receiveDesc) {
        this.receiveDesc = receiveDesc;
    }

    /**
     * Keeps the caller's list reference, so changes to that list are visible through
     * getReceiveList.
     */
    public void setReceiveList(List<RpRecordData> receiveList) {
        this.receiveList = receiveList;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
