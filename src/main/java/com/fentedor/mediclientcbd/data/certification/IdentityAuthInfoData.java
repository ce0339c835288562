/*
 * Holds identity card verification details: the card image URL, the real name, a router string and
 * an integer status, each read and written through plain accessors without checks.
 */
package com.fentedor.mediclientcbd.data.certification;

/**
 *   身份证的信息
 */
public class IdentityAuthInfoData {

    private String cardurl;
    private String realname;
    private String router;
    private int status; // 认证状态

    public String getCardurl() {
        return cardurl;
    }

    public String getRealname() {
        return realname;
    }

    public String getRouter() {
        return router;
    }

    public int getStatus() {
        return status;
    }

    public void setCardurl(String cardurl) {
        this.cardurl = cardurl;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    /**
     * Any int is accepted; no status values are defined or checked here.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
