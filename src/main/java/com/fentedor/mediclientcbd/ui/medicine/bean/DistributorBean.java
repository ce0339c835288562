/*
 * Holds one distributor: stock, memberId, the serviceProvider name, two flags and two more flags,
 * isSelect and isSendBroadcast, with plain getters and setters. BaseDistributorView toggles
 * isSelect on each tag tap and reads it when it joins the memberIds.
 */
package com.fentedor.mediclientcbd.ui.medicine.bean;

public class DistributorBean {

    private int inventory;
    private String memberId;
    private String serviceProvider;
    private boolean allowLhp;
    private boolean ownGoods;
    //自定义
    private boolean isSelect;//是否选择当前业务

    private boolean isSendBroadcast;//是否已发送过该广播

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    /**
     * The value joined into the comma-separated string that BaseDistributorView sends to its
     * listener.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public boolean isAllowLhp() {
        return allowLhp;
    }

    public void setAllowLhp(boolean allowLhp) {
        this.allowLhp = allowLhp;
    }

    public boolean isOwnGoods() {
        return ownGoods;
    }

    public void setOwnGoods(boolean ownGoods) {
        this.ownGoods = ownGoods;
    }

    /**
     * The doubled "Is" in these names is what BaseDistributorView calls.
     */
    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public boolean isIsSendBroadcast() {
        return isSendBroadcast;
    }

    public void setIsSendBroadcast(boolean sendBroadcast) {
        isSendBroadcast = sendBroadcast;
    }

}
