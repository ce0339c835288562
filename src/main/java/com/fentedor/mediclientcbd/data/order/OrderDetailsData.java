/*
 * Holds the full detail of one order as plain mutable fields with no logic of its own: ids, state
 * text, a nested address and goods object, price and payment text, shipping numbers, flags for
 * which action buttons to show, progress display text, after-sale records and a session id. Each
 * getter returns its field as stored and each setter overwrites it, so the object keeps the exact
 * references it is given, including the list and the nested objects. Unset fields keep Java
 * defaults: null for strings, objects and the list, 0 for orderType, tokentype and timeout, and
 * false for the three flags.
 */
package com.fentedor.mediclientcbd.data.order;

import java.util.List;

/**
 * 类描述:订单详情数据
 */

public class OrderDetailsData {

    private String id;

    private String buyRouter;

    private String sellerId;

    private String buyerId;

    /**
     * 订单状态
     */
    private String orderState;

    /**
     * Nested reference kept as given and null until set, so code reading it must allow for a
     * missing address.
     */
    private HarvestAddressData address;

    /**
     * Same ConfirmOrderData type that ParseConfirmOrderData carries as goods; null until set.
     */
    private ConfirmOrderData goods;

    /**
     * 订单商品总价
     */
    private String totalPrice;

    /**
     * 支付信息
     */
    private String orderPayInfo;

    /**
     * 物流公司
     */
    private String expressCompany;

    /**
     * 物流单号
     */
    private String expressNo;

    /**
     * 取消原因
     */
    private String refuseReason;

    /**
     * 留言
     */
    private String memo;

    /**
     * Plain int with no named constants in this class, so 0 is both the default and any code a
     * caller assigns.
     */
    private int orderType; // 订单类型

    private int tokentype; // 币种类型

    /**
     * 分享标题
     */
    private String shareTitle;

    /**
     * 分享路由
     */
    private String shareRouter;

    /**
     * 是否有售后按钮(true 有)
     */
    private boolean hasRefundButton;

    /**
     * 是否有呼叫商家按钮(true 有)
     */
    private boolean hasCallButton;

    /**
     * 是否有联系客服按钮(true 有)
     */
    private boolean hasServiceButton;

    /**
     * 出售信息
     */
    private String saleInfo;

    /**
     * 进度 icon
     */
    private String orderProgressIcon;

    /**
     * 进度 Text
     */
    private String orderProgressText;

    /**
     * 支付倒计时
     */
    private long timeout;

    /**
     * 售后流程信息
     */
    private List<FormTransferRecordList> formTransferRecordList;

    /**
     * 售后信息
     */
    private OrderConfirmForm formInformation;

    /**
     * 评价状态
     */
    private String orderCommentState;

    /**
     * 争议报告状态
     */
    private String evaluationReportState = "0";

    /**
     * No comment in source; kept as text and only read back through getSessionId.
     */
    private String sessionId;

    /**
     * Returns the stored object itself, so changes made through it alter this order's address.
     */
    public HarvestAddressData getAddress() {
        return address;
    }

    public String getBuyRouter() {
        return buyRouter;
    }

    public String getBuyerId() {
        return buyerId;
    }

    /**
     * Yields "0" until a setter replaces it, unlike the other string fields, which start as null.
     */
    public String getEvaluationReportState() {
        return evaluationReportState;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public OrderConfirmForm getFormInformation() {
        return formInformation;
    }

    /**
     * Returns the stored list, not a copy; adding or removing entries through it changes this
     * object, and it may be null.
     */
    public List<FormTransferRecordList> getFormTransferRecordList() {
        return formTransferRecordList;
    }

    public ConfirmOrderData getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getOrderCommentState() {
        return orderCommentState;
    }

    public String getOrderPayInfo() {
        return orderPayInfo;
    }

    public String getOrderProgressIcon() {
        return orderProgressIcon;
    }

    public String getOrderProgressText() {
        return orderProgressText;
    }

    /**
     * State is text, not an enum, so any value the setter received comes back unchanged.
     */
    public String getOrderState() {
        return orderState;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getSaleInfo() {
        return saleInfo;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShareRouter() {
        return shareRouter;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Returns 0 if never set; no unit or clock is applied here.
     */
    public long getTimeout() {
        return timeout;
    }

    public int getTokentype() {
        return tokentype;
    }

    /**
     * Price stays a string; this class does no numeric parsing or rounding.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * Each of the three button flags is false by default, so an unset instance reports no call,
     * refund or service button.
     */
    public boolean isHasCallButton() {
        return hasCallButton;
    }

    public boolean isHasRefundButton() {
        return hasRefundButton;
    }

    public boolean isHasServiceButton() {
        return hasServiceButton;
    }

    public void setAddress(HarvestAddressData address) {
        this.address = address;
    }

    public void setBuyRouter(String buyRouter) {
        this.buyRouter = buyRouter;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    /**
     * Overwrites the "0" default; passing null makes the getter return null afterwards.
     */
    public void setEvaluationReportState(String evaluationReportState) {
        this.evaluationReportState = evaluationReportState;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setFormInformation(OrderConfirmForm formInformation) {
        this.formInformation = formInformation;
    }

    /**
     * Stores the caller's list reference, so later edits to that list show through
     * getFormTransferRecordList.
     */
    public void setFormTransferRecordList(List<FormTransferRecordList> formTransferRecordList) {
        this.formTransferRecordList = formTransferRecordList;
    }

    public void setGoods(ConfirmOrderData goods) {
        this.goods = goods;
    }

    public void setHasCallButton(boolean hasCallButton) {
        this.hasCallButton = hasCallButton;
    }

    public void setHasRefundButton(boolean hasRefundButton) {
        this.hasRefundButton = hasRefundButton;
    }

    public void setHasServiceButton(boolean hasServiceButton) {
        this.hasServiceButton = hasServiceButton;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOrderCommentState(String orderCommentState) {
        this.orderCommentState = orderCommentState;
    }

    public void setOrderPayInfo(String orderPayInfo) {
        this.orderPayInfo = orderPayInfo;
    }

    public void setOrderProgressIcon(String orderProgressIcon) {
        this.orderProgressIcon = orderProgressIcon;
    }

    public void setOrderProgressText(String orderProgressText) {
        this.orderProgressText = orderProgressText;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setSaleInfo(String saleInfo) {
        this.saleInfo = saleInfo;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShareRouter(String shareRouter) {
        this.shareRouter = shareRouter;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Accepts any long, including negatives, without checks.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setTokentype(int tokentype) {
        this.tokentype = tokentype;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
