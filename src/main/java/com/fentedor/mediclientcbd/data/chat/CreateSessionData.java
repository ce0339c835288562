package com.fentedor.mediclientcbd.data.chat;

/**
 * A chat session created for a user (fid) or for goods/an order (goodsId), kept so the same
 * session is opened again (table of CreateSessionDataDao).
 */
public class CreateSessionData {

    private Long id;
    private String sessionId;
    private String fid;
    private String goodsId;

    public CreateSessionData(Long id, String sessionId, String fid, String goodsId) {
        this.id = id;
        this.sessionId = sessionId;
        this.fid = fid;
        this.goodsId = goodsId;
    }

    public CreateSessionData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
