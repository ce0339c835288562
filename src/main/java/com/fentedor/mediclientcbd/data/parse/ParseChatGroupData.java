/*
 * Holds a group's name, QR value, an admin flag and its member list of ChatInfoData, with plain
 * accessors and no logic.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.chat.ChatInfoData;

import java.util.List;

public class ParseChatGroupData {

    private String groupName;

    private String groupQr;

    private boolean isAdmin;

    private List<ChatInfoData> memberList;

    public String getGroupName() {
        return groupName;
    }

    public String getGroupQr() {
        return groupQr;
    }

    public List<ChatInfoData> getMemberList() {
        return memberList;
    }

    /**
     * The pair isAdmin and setAdmin maps to a bean property named admin; the flag is false until
     * set.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupQr(String groupQr) {
        this.groupQr = groupQr;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear here.
     */
    public void setMemberList(List<ChatInfoData> memberList) {
        this.memberList = memberList;
    }
}
