/*
 * Holds one doctor entry for a team list, with chat details, as plain fields behind getters and
 * setters, with no computed values or checks.
 */
package com.fentedor.mediclientcbd.bean;

public class DoctorTeamBean {

    private String id;
    private String memberId;
    private String portrait;
    private String realname;
    /**
     * The accessors isInService/setInService give a property name that matches the field name.
     */
    private boolean inService;
    private String chatMessage;
    /**
     * lastChatTime is a plain String; nothing here parses or orders it.
     */
    private String lastChatTime;
    /**
     * An int, so it reads 0 until set; nothing here increments or clears it.
     */
    private int unReadNum;
    /**
     * identity and titleType are Strings stored as given, with no mapping to labels here.
     */
    private String identity;
    private String titleType;
    /**
     * The accessors are isStar()/setStar, so the property name is star while the field is isStar;
     * the same holds for isMore with isMore()/setMore.
     */
    private boolean isStar;
    private String departmentName;
    /**
     * Set independently of every other field; nothing here derives it from other data.
     */
    private boolean isMore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getLastChatTime() {
        return lastChatTime;
    }

    public void setLastChatTime(String lastChatTime) {
        this.lastChatTime = lastChatTime;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public boolean isStar() {
        return isStar;
    }

    public void setStar(boolean star) {
        isStar = star;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isInService() {
        return inService;
    }

    public void setInService(boolean inService) {
        this.inService = inService;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
