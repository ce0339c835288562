/*
 * Carries the display values of an order card. Every field is a String except the status-button
 * flag, and nothing here parses or checks them, so amounts and icons are stored exactly as given.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 发送订单指令房间详情
 */

public class ChatDirectFormData {
    private String orderTitle;//标题
    /**
     * Amount is kept as text, so no numeric rounding or currency handling happens here; whatever
     * string is set is what is returned.
     */
    private String orderAmount;//金额
    private String orderAmoutIcon;//图标
    private String orderStatus;//订单状态
    private String orderStatusIcon;//订单状态的icon
    /**
     * A new instance starts with false, so the status button stays off until
     * setHasShowStatusButton(true) is called.
     */
    private boolean hasShowStatusButton;//是否显示状态按钮
    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderAmoutIcon() {
        return orderAmoutIcon;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusIcon() {
        return orderStatusIcon;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    /**
     * The getter applies the isX naming to a field that is already named hasShowStatusButton.
     */
    public boolean isHasShowStatusButton() {
        return hasShowStatusButton;
    }

    public void setHasShowStatusButton(boolean hasShowStatusButton) {
        this.hasShowStatusButton = hasShowStatusButton;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderAmoutIcon(String orderAmoutIcon) {
        this.orderAmoutIcon = orderAmoutIcon;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusIcon(String orderStatusIcon) {
        this.orderStatusIcon = orderStatusIcon;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }
}
