/*
 * Holds the data for one row of the contact conversation list: display strings for portrait,
 * title, service, time, price and status, plus ids and flags that the row's actions read. It has
 * getters and setters only, with no checks or derived values, so every value is returned exactly
 * as it was set. Until they are set, string fields are null, the two booleans are false and
 * orderType is 0.
 */
package com.fentedor.mediclientcbd.bean;

/**
 * 联系人对话列表
 */
public class ServiceProgress {

    /**
     * Same field name as the abstractId in PushData and in the notification's tap extras.
     */
    private String abstractId;//摘要Id
    private String docPortrait;//头像地址
    private String doctorTitle;//职称
    private String serviceName;//服务名
    private String time;//时间
    private String servicePriceText;//服务价格
    private String statusText;//状态
    /**
     * Kept as text, like status and buttonType, so callers compare these with equals rather than
     * numerically.
     */
    private String colorStatusText;//状态颜色
    private String status;//对应的服务状态
    private String name;// 用户姓名
    private String buttonType;//按钮类型


    private String partyBId;
    private String partyBName;
    /**
     * The only numeric field, unlike status and buttonType, which are strings.
     */
    private int orderType;//开单类型
    /**
     * Primitive booleans: a row whose flags are never set reads as not payable and not allowed to
     * jump to chat.
     */
    private boolean enablePay;//是否可支付
    private boolean jumpChat;//是否可跳转
    private String memberId;//用户id 用于跳转
    private String signDesc;//签约时间


    public String getAbstractId() {
        return abstractId;
    }

    public void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public String getDocPortrait() {
        return docPortrait;
    }

    public void setDocPortrait(String docPortrait) {
        this.docPortrait = docPortrait;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getServicePriceText() {
        return servicePriceText;
    }

    public void setServicePriceText(String servicePriceText) {
        this.servicePriceText = servicePriceText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getColorStatusText() {
        return colorStatusText;
    }

    public void setColorStatusText(String colorStatusText) {
        this.colorStatusText = colorStatusText;
    }

    public boolean isEnablePay() {
        return enablePay;
    }

    public void setEnablePay(boolean enablePay) {
        this.enablePay = enablePay;
    }

    public boolean isJumpChat() {
        return jumpChat;
    }

    public void setJumpChat(boolean jumpChat) {
        this.jumpChat = jumpChat;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }

    public String getPartyBId() {
        return partyBId;
    }

    public void setPartyBId(String partyBId) {
        this.partyBId = partyBId;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public void setPartyBName(String partyBName) {
        this.partyBName = partyBName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
