/*
 * Holds the fields of an order instruction as strings. There is only the default constructor, so
 * every field starts null and is filled through setters.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 订单指令信息实体
 */

public class ChatOrderMessage {
    private String title;//标题
    /**
     * Quantity and price are kept as strings, so values such as "2" or "19.90" are stored exactly
     * as given, with no parsing, rounding or arithmetic here.
     */
    private String num;//数量
    private String unit;//单位
    private String payment;//价格
    private String icon;//订单类型icon
    /**
     * tag and labelText are separate fields; setting one does not change the other.
     */
    private String tag;//标签
    private String status;//订单状态
    private String labelText;//标签文本
    private String orderId;//订单id

    public String getIcon() {
        return icon;
    }

    public String getLabelText() {
        return labelText;
    }

    public String getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayment() {
        return payment;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabelText(String labelText) {
        this.labelText = labelText;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
