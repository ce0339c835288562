/*
 * Carries a group's member list together with its name, QR value, two router strings, an admin
 * flag and a remark. Each field has a getter and setter that store and return it with no checks.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.chat.ChatMemberBean;

import java.util.List;

/**
 * IM群成员列表
 */

public class ParseChatMemberBean {

    //返回列表
    private List<ChatMemberBean> memberList;
    //群组名称
    private String groupName;
    //群二维码
    private String groupQr;
    //移除接口
    private String delMemberRouter;

    //添加成员接口
    private String addMemberRouter;

    //是否有修改权限
    private boolean isAdmin;
    private String remark;

    /**
     * Returns the stored reference itself, so any change the caller makes to the list shows up
     * here too, and it is null until set.
     */
    public List<ChatMemberBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<ChatMemberBean> memberList) {
        this.memberList = memberList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupQr() {
        return groupQr;
    }

    public void setGroupQr(String groupQr) {
        this.groupQr = groupQr;
    }

    /**
     * The getter is named isAdmin, not getIsAdmin. Reading it before setAdmin is called gives
     * false, the boolean default.
     */
    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * The parameter is named admin, so the field is assigned without this.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getDelMemberRouter() {
        return delMemberRouter;
    }

    public void setDelMemberRouter(String delMemberRouter) {
        this.delMemberRouter = delMemberRouter;
    }

    public String getAddMemberRouter() {
        return addMemberRouter;
    }

    public void setAddMemberRouter(String addMemberRouter) {
        this.addMemberRouter = addMemberRouter;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
