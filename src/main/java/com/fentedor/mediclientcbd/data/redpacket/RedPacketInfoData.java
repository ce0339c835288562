/*
 * Holds a group's member count and usable amount, both as strings that callers must parse before
 * doing arithmetic.
 */
package com.fentedor.mediclientcbd.data.redpacket;

/**
 * 群红包信息
 */

public class RedPacketInfoData {

    /**
     * 群人数
     */
    private String groupNum;
    /**
     * 可用金额
     */
    private String usableAmount;

    public String getGroupNum() {
        return groupNum;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

}
