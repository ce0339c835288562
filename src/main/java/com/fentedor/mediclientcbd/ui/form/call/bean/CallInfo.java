/*
 * Holds the data for one call form as plain fields with getters and setters and no validation.
 * CallActivity.loadData reads realname, gender, age and telephone into the form, memberName and
 * memberPortrait for the doctor section, and levelList with selectionColor for the level adapter.
 * It also reads state, where only "1" shows the send button.
 */
package com.fentedor.mediclientcbd.ui.form.call.bean;

import java.util.List;

public class CallInfo {

    private String memberId;
    private String memberName;
    private String memberPortrait;
    private String receiverId;
    private String formSessionId;
    /**
     * realname, gender, age and telephone are set as-is into the form's text views, so age stays a
     * String and is never parsed.
     */
    private String realname;
    private String gender;
    /**
     * type is a String here, unlike the int mode passed alongside this object to
     * CallActivity.loadData.
     */
    private String type;
    private String age;
    /**
     * CallActivity compares this with the exact string "1", and null is allowed there.
     */
    private String state;
    private String telephone;
    private String description;
    /**
     * The getter returns this list itself, not a copy, so changes made through it reach every
     * holder of the reference.
     */
    private List<CallLevelInfo> levelList;
    private String selectionColor;

    public String getAge() {
        return age;
    }

    public String getDescription() {
        return description;
    }

    public String getFormSessionId() {
        return formSessionId;
    }

    public String getGender() {
        return gender;
    }

    public List<CallLevelInfo> getLevelList() {
        return levelList;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public String getRealname() {
        return realname;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSelectionColor() {
        return selectionColor;
    }

    public String getState() {
        return state;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormSessionId(String formSessionId) {
        this.formSessionId = formSessionId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLevelList(List<CallLevelInfo> levelList) {
        this.levelList = levelList;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public void setSelectionColor(String selectionColor) {
        this.selectionColor = selectionColor;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
