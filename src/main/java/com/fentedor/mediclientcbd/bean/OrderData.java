/*
 * Holds one order's display data as plain fields exposed through getter and setter pairs: texts,
 * colors, route strings, ids, visibility flags and nested lists. No method computes or checks
 * anything. Each getter returns the stored field and each setter overwrites it, so a value reads
 * back exactly as last set. Only insuranceList and orderTemplate start non-null; the other object
 * fields stay null and the booleans false until a setter runs. Lists and the template are handed
 * out by reference rather than copied, so callers share state with this object through them.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单数据类
 */
public class OrderData {
    private String name;
    /**
     * A String, so any text set here is returned unchanged; nothing limits it to a fixed set of
     * values.
     */
    private String status; //订单列表右上角显示的内容
    private String signDesc;
    private String partyBId;
    private String doctorTitle;
    private String serveTypeColor;
    private String docDetailUrL;
    private String abstractId;
    private String docPortrait;
    private String title;
    private String created;
    /**
     * Price kept as display text; this class does no arithmetic or formatting on it.
     */
    private String priceText;
    private String statusText;
    private String colorStatusText;
    /**
     * Primitive boolean, false on a new instance, so the pay action stays off until
     * setShowPay(true) is called.
     */
    private boolean showPay;       //显示支付
    private String statusDesc;
    /**
     * Dates and times here, including created and orderCreateDate, are plain Strings; this class
     * neither parses nor compares them.
     */
    private String appointDate;
    private String serveType;
    private String ownerName;
    private String phone;
    private String address;
    private boolean showCall;
    private boolean showChat;
    private boolean showAddress;
    private String description;
    private String partyBMemberId;
    /**
     * False by default, so a new instance does not hide the time unless setHideTime(true) runs.
     */
    private boolean hideTime;      //隐藏时间
    private String partyBName;
    private String abstractIdText;
    private String statusUrl;
    private String  orderProcessUrl;
    private boolean jumpChat;
    private String memberId;
    private String buttonType;//取消订单
    /**
     * Defaults to 0 on a new instance; since 0 is also an ordinary int, this field alone can't
     * tell an unset type from a type of 0.
     */
    private int orderType;// 服务或商品类型
    /**
     * Has no initializer, so it is null until setRefuseText runs; unlike insuranceList, callers
     * must null-check it before iterating.
     */
    private List<String> refuseText;
    /**
     * Null until set, like refuseText; the setter stores whatever list reference it receives.
     */
    private List<String> diseaseImgList;
    private String scheduleUrl;    //排班路由
    private boolean refuseFlg;
    private String collectUrl;    //申请开处方或者是报告
    private boolean refuseSeal;   //是否有拒绝医生的印章
    private boolean showReferral;
    private String dotConstant;
    private String icon;
    /**
     * A new instance holds false, which its own comment maps to the doctor-taken case, until set
     * otherwise.
     */
    private boolean exReportOwn; // 是不是自己拍摄报告单的类型:true是自己拍的,false是让医生代拍
    private boolean showAppointment;
    private String orderStatusMsg;
    private String serveIconUrl;
    /**
     * Free text compared by whoever reads it; the class stores any value, including null or an
     * empty string, as given.
     */
    private String jumpType; //jumpSpecialty:跳转到专科页面。
    private String orderCreateDate;
    private String helpReferralId; //帮转诊
    /**
     * Read through getEvaShowButton rather than an is-prefixed getter, unlike the other boolean
     * fields here.
     */
    private boolean evaShowButton; //是否显示评价按钮
    //评价按钮的文字
    private String evaButtonText;

    /**
     * Returns the flag as stored; false until setEvaShowButton(true) runs.
     */
    public boolean getEvaShowButton() {
        return evaShowButton;
    }

    public void setEvaShowButton(boolean evaShowButton) {
        this.evaShowButton = evaShowButton;
    }

    public String getEvaButtonText() {
        return evaButtonText;
    }

    public void setEvaButtonText(String evaButtonText) {
        this.evaButtonText = evaButtonText;
    }

    /**
     * Returns a field declared further down the class; in Java the declaration's position has no
     * effect on this method.
     */
    public String getEvaButtonBg() {
        return evaButtonBg;
    }

    public void setEvaButtonBg(String evaButtonBg) {
        this.evaButtonBg = evaButtonBg;
    }

    public String getEvaButtonStrokeColor() {
        return evaButtonStrokeColor;
    }

    public void setEvaButtonStrokeColor(String evaButtonStrokeColor) {
        this.evaButtonStrokeColor = evaButtonStrokeColor;
    }

    public String getEvaButtonTextColor() {
        return evaButtonTextColor;
    }

    public void setEvaButtonTextColor(String evaButtonTextColor) {
        this.evaButtonTextColor = evaButtonTextColor;
    }

    /**
     * The evaButton style strings start null, so this class supplies no default color; each is
     * returned exactly as set.
     */
    private String evaButtonBg; //评价按钮背景色
    //评价按钮的描边颜色
    private String evaButtonStrokeColor;
    //评价按钮的文字颜色
    private String evaButtonTextColor;
    /**
     * Route string held as given; setting it changes nothing else in the object.
     */
    private String evaRoute; //评价路由

    /**
     * List of RecordEntity that is null until setRefuseVoice runs.
     */
    private List<RecordEntity> refuseVoice;
    private String doctorPhone;
    private String serveId;//电话客服
    private String globalType;
    /**
     * Reads routeUrl, which is declared just below the setter; field order in the class doesn't
     * matter to the accessors.
     */
    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    private String routeUrl; //跳转路由
    /**
     * Each instance starts with its own empty ArrayList, so getInsuranceList is non-null until
     * setInsuranceList(null) is called.
     */
    private ArrayList<InsuranceBean> insuranceList = new ArrayList<>();
    /**
     * Created per instance, and OrderTemplateBean builds its three MockBean fields eagerly, so
     * getOrderTemplate().getReportMock() is non-null on a new OrderData.
     */
    private OrderTemplateBean orderTemplate = new OrderTemplateBean();

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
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

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getServeTypeColor() {
        return serveTypeColor;
    }

    public void setServeTypeColor(String serveTypeColor) {
        this.serveTypeColor = serveTypeColor;
    }

    public String getDocDetailUrL() {
        return docDetailUrL;
    }

    public void setDocDetailUrL(String docDetailUrL) {
        this.docDetailUrL = docDetailUrL;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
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

    /**
     * The value read is exactly the last one set, with false before any set.
     */
    public boolean isShowPay() {
        return showPay;
    }

    public void setShowPay(boolean showPay) {
        this.showPay = showPay;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getServeType() {
        return serveType;
    }

    public void setServeType(String serveType) {
        this.serveType = serveType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isShowCall() {
        return showCall;
    }

    public void setShowCall(boolean showCall) {
        this.showCall = showCall;
    }

    public boolean isShowChat() {
        return showChat;
    }

    public void setShowChat(boolean showChat) {
        this.showChat = showChat;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPartyBMemberId() {
        return partyBMemberId;
    }

    public void setPartyBMemberId(String partyBMemberId) {
        this.partyBMemberId = partyBMemberId;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public String getPartyBName() {
        return partyBName;
    }

    public void setPartyBName(String partyBName) {
        this.partyBName = partyBName;
    }

    public String getAbstractIdText() {
        return abstractIdText;
    }

    public void setAbstractIdText(String abstractIdText) {
        this.abstractIdText = abstractIdText;
    }

    public String getOrderProcessUrl() {
        return orderProcessUrl;
    }

    public void setOrderProcessUrl(String orderProcessUrl) {
        this.orderProcessUrl = orderProcessUrl;
    }

    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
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

    /**
     * Returns the stored text; this class attaches no action to any value.
     */
    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    public void setScheduleUrl(String scheduleUrl) {
        this.scheduleUrl = scheduleUrl;
    }

    public String getCollectUrl() {
        return collectUrl;
    }

    public void setCollectUrl(String collectUrl) {
        this.collectUrl = collectUrl;
    }

    public boolean isRefuseFlg() {
        return refuseFlg;
    }

    public void setRefuseFlg(boolean refuseFlg) {
        this.refuseFlg = refuseFlg;
    }

    public boolean isRefuseSeal() {
        return refuseSeal;
    }

    public void setRefuseSeal(boolean refuseSeal) {
        this.refuseSeal = refuseSeal;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this order's
     * data; may return null.
     */
    public List<String> getRefuseText() {
        return refuseText;
    }

    public void setRefuseText(List<String> refuseText) {
        this.refuseText = refuseText;
    }

    public boolean isShowReferral() {
        return showReferral;
    }

    public void setShowReferral(boolean showReferral) {
        this.showReferral = showReferral;
    }

    public String getDotConstant() {
        return dotConstant;
    }

    public void setDotConstant(String dotConstant) {
        this.dotConstant = dotConstant;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrderStatusMsg() {
        return orderStatusMsg;
    }

    public void setOrderStatusMsg(String orderStatusMsg) {
        this.orderStatusMsg = orderStatusMsg;
    }

    public String getServeIconUrl() {
        return serveIconUrl;
    }

    public void setServeIconUrl(String serveIconUrl) {
        this.serveIconUrl = serveIconUrl;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Hands out the live list: adding to it changes this object, and two callers holding it see
     * each other's edits.
     */
    public ArrayList<InsuranceBean> getInsuranceList() {
        return insuranceList;
    }

    /**
     * Keeps the caller's reference as is; after a null argument the getter returns null instead of
     * an empty list.
     */
    public void setInsuranceList(ArrayList<InsuranceBean> insuranceList) {
        this.insuranceList = insuranceList;
    }

    /**
     * Returns the template object held here, so setting its mock fields through it changes this
     * order.
     */
    public OrderTemplateBean getOrderTemplate() {
        return orderTemplate;
    }

    /**
     * Replaces the template created at construction; a null argument is stored and the getter then
     * returns null.
     */
    public void setOrderTemplate(OrderTemplateBean orderTemplate) {
        this.orderTemplate = orderTemplate;
    }

    public boolean isExReportOwn() {
        return exReportOwn;
    }

    public void setExReportOwn(boolean exReportOwn) {
        this.exReportOwn = exReportOwn;
    }

    public boolean isShowAppointment() {
        return showAppointment;
    }

    public void setShowAppointment(boolean showAppointment) {
        this.showAppointment = showAppointment;
    }

    /**
     * Null on a new instance; only non-null after setRefuseVoice receives a list.
     */
    public List<RecordEntity> getRefuseVoice() {
        return refuseVoice;
    }

    /**
     * Stores the given list reference; later edits to that list by the caller show through
     * getRefuseVoice.
     */
    public void setRefuseVoice(List<RecordEntity> refuseVoice) {
        this.refuseVoice = refuseVoice;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public void setDoctorPhone(String doctorPhone) {
        this.doctorPhone = doctorPhone;
    }

    public String getGlobalType() {
        return globalType;
    }

    public void setGlobalType(String globalType) {
        this.globalType = globalType;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getHelpReferralId() {
        return helpReferralId;
    }

    public void setHelpReferralId(String helpReferralId) {
        this.helpReferralId = helpReferralId;
    }

    /**
     * Returns the stored reference, which is null until setDiseaseImgList has been given a list.
     */
    public List<String> getDiseaseImgList() {
        return diseaseImgList;
    }

    /**
     * No copy is made, so the caller and this object share one list after the call.
     */
    public void setDiseaseImgList(List<String> diseaseImgList) {
        this.diseaseImgList = diseaseImgList;
    }

    public String getOrderCreateDate() {
        return orderCreateDate;
    }

    public void setOrderCreateDate(String orderCreateDate) {
        this.orderCreateDate = orderCreateDate;
    }

    public String getEvaRoute() {
        return evaRoute;
    }

    public void setEvaRoute(String evaRoute) {
        this.evaRoute = evaRoute;
    }
}
