/*
 * Holds one friend request as String fields (the target's id, portrait, name and phone, plus
 * applyWay and sessionId), and it can be written with Java serialization.
 */
package com.fentedor.mediclientcbd.bean;

import java.io.Serializable;

/**
 * 好友请求
 */

public class FriendApplyBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class structure, and
     * changing the fields makes previously serialized forms fail to read.
     */
    private String id;
    /**
     * relationShip is a free String, and no allowed values are enforced here.
     */
    private String relationShip;
    /**
     * to and toId are separate Strings, and nothing here keeps them in step.
     */
    private String to;
    private String toId;
    private String toPortrait;
    private String toRealname;
    private String toPhone;
    private String applyWay;
    private String sessionId;

    public String getId() {
        return id;
    }

    /**
     * Each setter stores its value as given, including null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToPortrait() {
        return toPortrait;
    }

    public void setToPortrait(String toPortrait) {
        this.toPortrait = toPortrait;
    }

    public String getToRealname() {
        return toRealname;
    }

    public void setToRealname(String toRealname) {
        this.toRealname = toRealname;
    }

    public String getToPhone() {
        return toPhone;
    }

    public void setToPhone(String toPhone) {
        this.toPhone = toPhone;
    }

    public String getApplyWay() {
        return applyWay;
    }

    public void setApplyWay(String applyWay) {
        this.applyWay = applyWay;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
