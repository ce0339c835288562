/*
 * Holds one push notification payload: an int type code, abstractId and memberId strings, a nested
 * JumpData object and the notification content. It has getters and setters only, with a public
 * no-argument constructor so an instance can be created empty and filled through the setters.
 */
package com.fentedor.mediclientcbd.bean;

public class PushData {
    /**
     * An int code, so it reads 0 until set; jumpData is held by reference and stays null until
     * set.
     */
    private int type;
    private String abstractId;//摘要Id
    private String memberId;//对方id
    private JumpData  jumpData;
    private String content;//通知内容
    public PushData() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public JumpData getJumpData() {
        return jumpData;
    }

    public void setJumpData(JumpData jumpData) {
        this.jumpData = jumpData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
