/*
 * Holds one receiver's entry: portrait, nickname, amount received, receive time and freeze flag.
 * Both RedPacketDetails and RedPacketRecordData use it as their list element type.
 */
package com.fentedor.mediclientcbd.data.redpacket;

public class RpRecordData {

    /**
     * 头像
     */
    private String portrait;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 金额
     */
    private String amount;
    /**
     * 领取时间
     */
    private String time;
    /**
     * 是否冻结
     */
    private boolean hasFreeze;

    public String getAmount() {
        return amount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns false when the flag was never set, because that is the boolean default.
     */
    public boolean isHasFreeze() {
        return hasFreeze;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setHasFreeze(boolean hasFreeze) {
        this.hasFreeze = hasFreeze;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
