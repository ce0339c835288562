/*
 * Records, for each member id, whether that member's group messages are to be pulled; the boxed
 * Long id stays null until it is set.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 是否拉取群成员消息数据库实体
 */

public class PullMessageData {
    private Long id;
    private String memberId;//成员id
    private boolean isPull;//是否拉取群成员消息 true拉取 false不拉取

    public PullMessageData(Long id, String memberId, boolean isPull) {
        this.id = id;
        this.memberId = memberId;
        this.isPull = isPull;
    }

    public PullMessageData() {
    }

    public Long getId() {
        return this.id;
    }

    /**
     * getIsPull and isPull read the same isPull field, and setIsPull and setPull both write it; a
     * new instance starts with false.
     */
    public boolean getIsPull() {
        return this.isPull;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public boolean isPull() {
        return this.isPull;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsPull(boolean IsPull) {
        this.isPull = IsPull;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPull(boolean pull) {
        isPull = pull;
    }
}
